/*
 * Holds typed references to the views of the widget_creditscore_1b_list_item layout so callers can
 * reach them without repeated lookups. Callers get an instance through inflate, which builds the
 * view tree and passes it to bind, or by calling bind directly on a view tree that is already
 * inflated. bind finds each required child by ID in a fixed order, casts it to its expected class
 * and hands them all to the private constructor. The first ID that cannot be found stops the
 * search and raises a NullPointerException naming that ID. Every field is final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmeto.epswidgetlibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot serves code that only needs the top-level view, while the
 * public fields give typed access to the named children.
 */
public final class WidgetCreditscore1bListItemBinding implements ViewBinding {
  /**
   * Top-level view, exposed through getRoot; bind casts it to ConstraintLayout, so a layout whose
   * root has another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView experianChangeSymbol;

  @NonNull
  public final LinearLayout experianChartContainer;

  @NonNull
  public final TextView experianChartMaximumTextview;

  @NonNull
  public final TextView experianChartMinimumTextview;

  @NonNull
  public final ConstraintLayout experianCircleHolder;

  @NonNull
  public final TextView experianCreditScoreValue;

  @NonNull
  public final LinearLayout experianDeltaContainer;

  @NonNull
  public final TextView experianScoreChange;

  @NonNull
  public final LinearLayout experianScoreDetails;

  @NonNull
  public final TextView experianScoreJudgement;

  /**
   * Same ConstraintLayout object as rootView, since bind assigns both from its one argument; it
   * gives public field access to the root alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView scoreWheelAnimation;

  @NonNull
  public final TextView txtvExperian;

  @NonNull
  public final TextView txtvFrequency;

  @NonNull
  public final TextView txtvLastUpdate;

  @NonNull
  public final TextView txtvNextUpdate;

  @NonNull
  public final TextView txtvScoreModel;

  @NonNull
  public final LinearLayout updatesContainer;

  /**
   * Private, so instances only come from bind, which passes a non-null view for every parameter
   * once all lookups have succeeded.
   */
  private WidgetCreditscore1bListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView experianChangeSymbol, @NonNull LinearLayout experianChartContainer,
      @NonNull TextView experianChartMaximumTextview, @NonNull TextView experianChartMinimumTextview,
      @NonNull ConstraintLayout experianCircleHolder, @NonNull TextView experianCreditScoreValue,
      @NonNull LinearLayout experianDeltaContainer, @NonNull TextView experianScoreChange,
      @NonNull LinearLayout experianScoreDetails, @NonNull TextView experianScoreJudgement,
      @NonNull ConstraintLayout root, @NonNull LottieAnimationView scoreWheelAnimation,
      @NonNull TextView txtvExperian, @NonNull TextView txtvFrequency,
      @NonNull TextView txtvLastUpdate, @NonNull TextView txtvNextUpdate,
      @NonNull TextView txtvScoreModel, @NonNull LinearLayout updatesContainer) {
    this.rootView = rootView;
    this.experianChangeSymbol = experianChangeSymbol;
    this.experianChartContainer = experianChartContainer;
    this.experianChartMaximumTextview = experianChartMaximumTextview;
    this.experianChartMinimumTextview = experianChartMinimumTextview;
    this.experianCircleHolder = experianCircleHolder;
    this.experianCreditScoreValue = experianCreditScoreValue;
    this.experianDeltaContainer = experianDeltaContainer;
    this.experianScoreChange = experianScoreChange;
    this.experianScoreDetails = experianScoreDetails;
    this.experianScoreJudgement = experianScoreJudgement;
    this.root = root;
    this.scoreWheelAnimation = scoreWheelAnimation;
    this.txtvExperian = txtvExperian;
    this.txtvFrequency = txtvFrequency;
    this.txtvLastUpdate = txtvLastUpdate;
    this.txtvNextUpdate = txtvNextUpdate;
    this.txtvScoreModel = txtvScoreModel;
    this.updatesContainer = updatesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditscore1bListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated unattached, with no parent from
    // which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditscore1bListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true; the parent is still
    // passed so the root's layout params are created for that parent, and attaching is done by the
    // next step.
    View root = inflater.inflate(R.layout.widget_creditscore_1b_list_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a caller asking for attachment must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreditscore1bListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is assigned before each search so that, after a
    // break, it names the view that was not found.
    int id;
    // Labeled block used as a single exit for failed lookups: a break skips the return and lands
    // on the error path below, while success returns from inside the block.
    missingId: {
      id = R.id.experian_change_symbol;
      // ViewBindings.findChildViewById searches the children of rootView; because of the cast, a
      // view found with this ID but of another class raises a ClassCastException rather than the
      // missing-ID error.
      ImageView experianChangeSymbol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (experianChangeSymbol == null) {
        break missingId;
      }

      id = R.id.experian_chart_container;
      LinearLayout experianChartContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (experianChartContainer == null) {
        break missingId;
      }

      id = R.id.experian_chart_maximum_textview;
      TextView experianChartMaximumTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experianChartMaximumTextview == null) {
        break missingId;
      }

      id = R.id.experian_chart_minimum_textview;
      TextView experianChartMinimumTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experianChartMinimumTextview == null) {
        break missingId;
      }

      id = R.id.experian_circle_holder;
      ConstraintLayout experianCircleHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (experianCircleHolder == null) {
        break missingId;
      }

      id = R.id.experian_credit_score_value;
      TextView experianCreditScoreValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experianCreditScoreValue == null) {
        break missingId;
      }

      id = R.id.experian_delta_container;
      LinearLayout experianDeltaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (experianDeltaContainer == null) {
        break missingId;
      }

      id = R.id.experian_score_change;
      TextView experianScoreChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experianScoreChange == null) {
        break missingId;
      }

      id = R.id.experian_score_details;
      LinearLayout experianScoreDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (experianScoreDetails == null) {
        break missingId;
      }

      id = R.id.experian_score_judgement;
      TextView experianScoreJudgement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experianScoreJudgement == null) {
        break missingId;
      }

      // Needs no lookup because it is the root view itself, cast to its layout class.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.score_wheel_animation;
      LottieAnimationView scoreWheelAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (scoreWheelAnimation == null) {
        break missingId;
      }

      id = R.id.txtvExperian;
      TextView txtvExperian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvExperian == null) {
        break missingId;
      }

      id = R.id.txtvFrequency;
      TextView txtvFrequency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvFrequency == null) {
        break missingId;
      }

      id = R.id.txtvLastUpdate;
      TextView txtvLastUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvLastUpdate == null) {
        break missingId;
      }

      id = R.id.txtvNextUpdate;
      TextView txtvNextUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvNextUpdate == null) {
        break missingId;
      }

      id = R.id.txtvScoreModel;
      TextView txtvScoreModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvScoreModel == null) {
        break missingId;
      }

      id = R.id.updatesContainer;
      LinearLayout updatesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (updatesContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups returned non-null, so the constructor never
      // receives a null view.
      return new WidgetCreditscore1bListItemBinding((ConstraintLayout) rootView,
          experianChangeSymbol, experianChartContainer, experianChartMaximumTextview,
          experianChartMinimumTextview, experianCircleHolder, experianCreditScoreValue,
          experianDeltaContainer, experianScoreChange, experianScoreDetails,
          experianScoreJudgement, root, scoreWheelAnimation, txtvExperian, txtvFrequency,
          txtvLastUpdate, txtvNextUpdate, txtvScoreModel, updatesContainer);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the message; for
    // example, if the second ID, the chart container, is absent, the first lookup succeeds, the
    // second returns null, id still holds that container's ID, and no later view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required view at bind time, before any field could hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
