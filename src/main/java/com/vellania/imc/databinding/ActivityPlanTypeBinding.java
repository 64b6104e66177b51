/*
 * Gives typed access to the ten views of R.layout.activity_plan_type: a container, a toolbar and
 * eight TextViews. inflate creates the hierarchy and passes its root to bind; a caller that
 * already holds that root can call bind directly. bind checks the views one at a time in a fixed
 * order and returns the holder only when none is missing. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityPlanTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPlanTypeContainer;

  @NonNull
  public final Toolbar tbPlanTypeAct;

  /**
   * A TextView, found under R.id.tb_plantype_title.
   */
  @NonNull
  public final TextView tbPlantypeTitle;

  @NonNull
  public final TextView txtvChangePlan;

  @NonNull
  public final TextView txtvPlanDescription;

  @NonNull
  public final TextView txtvPlanPrice;

  @NonNull
  public final TextView txtvPlanTitle;

  @NonNull
  public final TextView txtvPlanTypeHeader;

  @NonNull
  public final TextView txtvPlanTypeSubheader;

  @NonNull
  public final TextView txtvPriceFrequency;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ActivityPlanTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPlanTypeContainer, @NonNull Toolbar tbPlanTypeAct,
      @NonNull TextView tbPlantypeTitle, @NonNull TextView txtvChangePlan,
      @NonNull TextView txtvPlanDescription, @NonNull TextView txtvPlanPrice,
      @NonNull TextView txtvPlanTitle, @NonNull TextView txtvPlanTypeHeader,
      @NonNull TextView txtvPlanTypeSubheader, @NonNull TextView txtvPriceFrequency) {
    this.rootView = rootView;
    this.llPlanTypeContainer = llPlanTypeContainer;
    this.tbPlanTypeAct = tbPlanTypeAct;
    this.tbPlantypeTitle = tbPlantypeTitle;
    this.txtvChangePlan = txtvChangePlan;
    this.txtvPlanDescription = txtvPlanDescription;
    this.txtvPlanPrice = txtvPlanPrice;
    this.txtvPlanTitle = txtvPlanTitle;
    this.txtvPlanTypeHeader = txtvPlanTypeHeader;
    this.txtvPlanTypeSubheader = txtvPlanTypeSubheader;
    this.txtvPriceFrequency = txtvPriceFrequency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not the parent.
    // Attaching, when asked for, is done separately below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still set. The lookup order decides which id is reported when several views are missing. For
    // example, if both txtv_plan_price and txtv_price_frequency are absent, the message names
    // txtv_plan_price, because it is checked first.
    missingId: {
      id = R.id.ll_plan_type_container;
      LinearLayout llPlanTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlanTypeContainer == null) {
        break missingId;
      }

      id = R.id.tb_plan_type_act;
      Toolbar tbPlanTypeAct = ViewBindings.findChildViewById(rootView, id);
      if (tbPlanTypeAct == null) {
        break missingId;
      }

      id = R.id.tb_plantype_title;
      TextView tbPlantypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbPlantypeTitle == null) {
        break missingId;
      }

      id = R.id.txtv_change_plan;
      TextView txtvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (txtvChangePlan == null) {
        break missingId;
      }

      id = R.id.txtv_plan_description;
      TextView txtvPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvPlanDescription == null) {
        break missingId;
      }

      id = R.id.txtv_plan_price;
      TextView txtvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtvPlanPrice == null) {
        break missingId;
      }

      id = R.id.txtv_plan_title;
      TextView txtvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPlanTitle == null) {
        break missingId;
      }

      id = R.id.txtv_plan_type_header;
      TextView txtvPlanTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtvPlanTypeHeader == null) {
        break missingId;
      }

      id = R.id.txtv_plan_type_subheader;
      TextView txtvPlanTypeSubheader = ViewBindings.findChildViewById(rootView, id);
      if (txtvPlanTypeSubheader == null) {
        break missingId;
      }

      id = R.id.txtv_price_frequency;
      TextView txtvPriceFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtvPriceFrequency == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout, even
      // when all ten children were found.
      return new ActivityPlanTypeBinding((ConstraintLayout) rootView, llPlanTypeContainer,
          tbPlanTypeAct, tbPlantypeTitle, txtvChangePlan, txtvPlanDescription, txtvPlanPrice,
          txtvPlanTitle, txtvPlanTypeHeader, txtvPlanTypeSubheader, txtvPriceFrequency);
    }
    // id here is always the one whose lookup returned null; its resource name makes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
