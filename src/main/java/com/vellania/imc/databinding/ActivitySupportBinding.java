/*
 * Gives callers the activity_support layout's root ConstraintLayout and seven child views as
 * typed, non-null fields, instead of repeated id lookups. Either inflate overload parses the
 * layout and hands the resulting root to bind. bind resolves every child in a fixed order and only
 * then builds an instance through the private constructor. The fields are final and set once, so a
 * binding always points at the views found when it was built.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSupportActivityLoading;

  @NonNull
  public final RecyclerView rvSupportItems;

  @NonNull
  public final FrameLayout supportContainer;

  @NonNull
  public final Toolbar tbSupportAct;

  @NonNull
  public final TextView tbSupportActTitle;

  @NonNull
  public final TextView txtvSupportActBody;

  @NonNull
  public final TextView txtvSupportActTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSupportActivityLoading, @NonNull RecyclerView rvSupportItems,
      @NonNull FrameLayout supportContainer, @NonNull Toolbar tbSupportAct,
      @NonNull TextView tbSupportActTitle, @NonNull TextView txtvSupportActBody,
      @NonNull TextView txtvSupportActTitle) {
    this.rootView = rootView;
    this.flSupportActivityLoading = flSupportActivityLoading;
    this.rvSupportItems = rvSupportItems;
    this.supportContainer = supportContainer;
    this.tbSupportAct = tbSupportAct;
    this.tbSupportActTitle = tbSupportActTitle;
    this.txtvSupportActBody = txtvSupportActBody;
    this.txtvSupportActTitle = txtvSupportActTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflated root is left detached and
   * gets no layout params from a parent.
   */
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params; the root is then added by hand. If attachToParent is true, parent must be non-null or
   * addView fails.
   */
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires the layout's root to be a ConstraintLayout, else ClassCastException.
   * Lookups run in the order written and stop at the first miss, so only one id is reported: if
   * rv_support_items and tb_support_act were both absent, id still holds rv_support_items when the
   * block breaks, and the toolbar is never searched.
   */
  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_support_activity_loading;
      FrameLayout flSupportActivityLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSupportActivityLoading == null) {
        break missingId;
      }

      id = R.id.rv_support_items;
      RecyclerView rvSupportItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSupportItems == null) {
        break missingId;
      }

      id = R.id.support_container;
      FrameLayout supportContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (supportContainer == null) {
        break missingId;
      }

      id = R.id.tb_support_act;
      Toolbar tbSupportAct = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbSupportAct == null) {
        break missingId;
      }

      id = R.id.tb_support_act_title;
      TextView tbSupportActTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tbSupportActTitle == null) {
        break missingId;
      }

      id = R.id.txtv_support_act_body;
      TextView txtvSupportActBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvSupportActBody == null) {
        break missingId;
      }

      id = R.id.txtv_support_act_title;
      TextView txtvSupportActTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvSupportActTitle == null) {
        break missingId;
      }

      return new ActivitySupportBinding((ConstraintLayout) rootView, flSupportActivityLoading,
          rvSupportItems, supportContainer, tbSupportAct, tbSupportActTitle, txtvSupportActBody,
          txtvSupportActTitle);
    }
    // Turns the integer id into its resource name, so the exception text names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
