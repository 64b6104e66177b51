/*
 * Holds typed references to the views of the widget_creditscore_3b_list_item layout, whose root is
 * a LinearLayout and whose children form three groups of ten views sharing the same suffixes under
 * three name prefixes. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up all thirty children by ID in group order,
 * casts each to its expected class and passes them to the private constructor. If an ID is not
 * found, it stops at that first one and throws a NullPointerException naming it. Fields are final
 * and set once, so a binding always refers to the one tree it was built from.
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
 * Unlike WidgetCreditscore1bListItemBinding, this binding has no public field for the root view,
 * so getRoot is the only way to reach it.
 */
public final class WidgetCreditscore3bListItemBinding implements ViewBinding {
  /**
   * Top-level view, cast to LinearLayout in bind; a layout with a root of another class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of ten fields sharing one prefix; each group declares, in the same order, a TextView,
   * ImageView, LottieAnimationView, ConstraintLayout, TextView, LinearLayout, TextView,
   * LinearLayout, LinearLayout and TextView, so each suffix has the same view class in all three
   * groups.
   */
  @NonNull
  public final TextView equifaxBureauName;

  @NonNull
  public final ImageView equifaxChangeSymbol;

  /**
   * Declared as LottieAnimationView, so callers drive it through the Lottie animation API; the
   * same holds for the chart field of the other two groups.
   */
  @NonNull
  public final LottieAnimationView equifaxChart;

  @NonNull
  public final ConstraintLayout equifaxCircleHolder;

  @NonNull
  public final TextView equifaxCreditScoreValue;

  @NonNull
  public final LinearLayout equifaxDeltaContainer;

  @NonNull
  public final TextView equifaxScoreChange;

  @NonNull
  public final LinearLayout equifaxScoreContainer;

  @NonNull
  public final LinearLayout equifaxScoreDetails;

  @NonNull
  public final TextView equifaxScoreJudgement;

  /**
   * Second group starts here, with the same suffixes and view classes as the first.
   */
  @NonNull
  public final TextView experianBureauName;

  @NonNull
  public final ImageView experianChangeSymbol;

  @NonNull
  public final LottieAnimationView experianChart;

  @NonNull
  public final ConstraintLayout experianCircleHolder;

  @NonNull
  public final TextView experianCreditScoreValue;

  @NonNull
  public final LinearLayout experianDeltaContainer;

  @NonNull
  public final TextView experianScoreChange;

  @NonNull
  public final LinearLayout experianScoreContainer;

  @NonNull
  public final LinearLayout experianScoreDetails;

  @NonNull
  public final TextView experianScoreJudgement;

  /**
   * Third group, again matching the first group's suffixes and view classes.
   */
  @NonNull
  public final TextView transunionBureauName;

  @NonNull
  public final ImageView transunionChangeSymbol;

  @NonNull
  public final LottieAnimationView transunionChart;

  @NonNull
  public final ConstraintLayout transunionCircleHolder;

  @NonNull
  public final TextView transunionCreditScoreValue;

  @NonNull
  public final LinearLayout transunionDeltaContainer;

  @NonNull
  public final TextView transunionScoreChange;

  @NonNull
  public final LinearLayout transunionScoreContainer;

  @NonNull
  public final LinearLayout transunionScoreDetails;

  @NonNull
  public final TextView transunionScoreJudgement;

  /**
   * Private; only bind calls it, passing the root and thirty children in the fields' declaration
   * order, so adding a view means changing the field list, this parameter list and the call in
   * bind together.
   */
  private WidgetCreditscore3bListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView equifaxBureauName, @NonNull ImageView equifaxChangeSymbol,
      @NonNull LottieAnimationView equifaxChart, @NonNull ConstraintLayout equifaxCircleHolder,
      @NonNull TextView equifaxCreditScoreValue, @NonNull LinearLayout equifaxDeltaContainer,
      @NonNull TextView equifaxScoreChange, @NonNull LinearLayout equifaxScoreContainer,
      @NonNull LinearLayout equifaxScoreDetails, @NonNull TextView equifaxScoreJudgement,
      @NonNull TextView experianBureauName, @NonNull ImageView experianChangeSymbol,
      @NonNull LottieAnimationView experianChart, @NonNull ConstraintLayout experianCircleHolder,
      @NonNull TextView experianCreditScoreValue, @NonNull LinearLayout experianDeltaContainer,
      @NonNull TextView experianScoreChange, @NonNull LinearLayout experianScoreContainer,
      @NonNull LinearLayout experianScoreDetails, @NonNull TextView experianScoreJudgement,
      @NonNull TextView transunionBureauName, @NonNull ImageView transunionChangeSymbol,
      @NonNull LottieAnimationView transunionChart, @NonNull ConstraintLayout transunionCircleHolder,
      @NonNull TextView transunionCreditScoreValue,
      @NonNull LinearLayout transunionDeltaContainer, @NonNull TextView transunionScoreChange,
      @NonNull LinearLayout transunionScoreContainer,
      @NonNull LinearLayout transunionScoreDetails,
      @NonNull TextView transunionScoreJudgement) {
    this.rootView = rootView;
    this.equifaxBureauName = equifaxBureauName;
    this.equifaxChangeSymbol = equifaxChangeSymbol;
    this.equifaxChart = equifaxChart;
    this.equifaxCircleHolder = equifaxCircleHolder;
    this.equifaxCreditScoreValue = equifaxCreditScoreValue;
    this.equifaxDeltaContainer = equifaxDeltaContainer;
    this.equifaxScoreChange = equifaxScoreChange;
    this.equifaxScoreContainer = equifaxScoreContainer;
    this.equifaxScoreDetails = equifaxScoreDetails;
    this.equifaxScoreJudgement = equifaxScoreJudgement;
    this.experianBureauName = experianBureauName;
    this.experianChangeSymbol = experianChangeSymbol;
    this.experianChart = experianChart;
    this.experianCircleHolder = experianCircleHolder;
    this.experianCreditScoreValue = experianCreditScoreValue;
    this.experianDeltaContainer = experianDeltaContainer;
    this.experianScoreChange = experianScoreChange;
    this.experianScoreContainer = experianScoreContainer;
    this.experianScoreDetails = experianScoreDetails;
    this.experianScoreJudgement = experianScoreJudgement;
    this.transunionBureauName = transunionBureauName;
    this.transunionChangeSymbol = transunionChangeSymbol;
    this.transunionChart = transunionChart;
    this.transunionCircleHolder = transunionCircleHolder;
    this.transunionCreditScoreValue = transunionCreditScoreValue;
    this.transunionDeltaContainer = transunionDeltaContainer;
    this.transunionScoreChange = transunionScoreChange;
    this.transunionScoreContainer = transunionScoreContainer;
    this.transunionScoreDetails = transunionScoreDetails;
    this.transunionScoreJudgement = transunionScoreJudgement;
  }

  /**
   * The covariant return type narrows ViewBinding's View to LinearLayout, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditscore3bListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is inflated unattached, with no parent for building the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditscore3bListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing the parent only lets the inflater create layout
    // params suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_creditscore_3b_list_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    // Binding runs after any attaching, on the same tree whether or not it was added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static WidgetCreditscore3bListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; each step assigns it before searching, so the error path
    // after the block can name the missing view.
    int id;
    // Labeled block: a break from any failed lookup skips the return and falls through to the
    // error path after the block.
    missingId: {
      id = R.id.equifax_bureau_name;
      // findChildViewById searches the children of rootView and yields null when none has this ID;
      // a match of another class makes the cast throw ClassCastException instead.
      TextView equifaxBureauName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (equifaxBureauName == null) {
        break missingId;
      }

      id = R.id.equifax_change_symbol;
      ImageView equifaxChangeSymbol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (equifaxChangeSymbol == null) {
        break missingId;
      }

      id = R.id.equifax_chart;
      LottieAnimationView equifaxChart = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (equifaxChart == null) {
        break missingId;
      }

      id = R.id.equifax_circle_holder;
      ConstraintLayout equifaxCircleHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (equifaxCircleHolder == null) {
        break missingId;
      }

      id = R.id.equifax_credit_score_value;
      TextView equifaxCreditScoreValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (equifaxCreditScoreValue == null) {
        break missingId;
      }

      id = R.id.equifax_delta_container;
      LinearLayout equifaxDeltaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (equifaxDeltaContainer == null) {
        break missingId;
      }

      id = R.id.equifax_score_change;
      TextView equifaxScoreChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (equifaxScoreChange == null) {
        break missingId;
      }

      id = R.id.equifax_score_container;
      LinearLayout equifaxScoreContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (equifaxScoreContainer == null) {
        break missingId;
      }

      id = R.id.equifax_score_details;
      LinearLayout equifaxScoreDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (equifaxScoreDetails == null) {
        break missingId;
      }

      id = R.id.equifax_score_judgement;
      TextView equifaxScoreJudgement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (equifaxScoreJudgement == null) {
        break missingId;
      }

      // Lookups for the second group begin; order only decides which missing ID is reported, since
      // the first null ends the search.
      id = R.id.experian_bureau_name;
      TextView experianBureauName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experianBureauName == null) {
        break missingId;
      }

      id = R.id.experian_change_symbol;
      ImageView experianChangeSymbol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (experianChangeSymbol == null) {
        break missingId;
      }

      id = R.id.experian_chart;
      LottieAnimationView experianChart = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (experianChart == null) {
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

      id = R.id.experian_score_container;
      LinearLayout experianScoreContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (experianScoreContainer == null) {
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

      // Third group's lookups, the last ten before construction.
      id = R.id.transunion_bureau_name;
      TextView transunionBureauName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transunionBureauName == null) {
        break missingId;
      }

      id = R.id.transunion_change_symbol;
      ImageView transunionChangeSymbol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transunionChangeSymbol == null) {
        break missingId;
      }

      id = R.id.transunion_chart;
      LottieAnimationView transunionChart = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (transunionChart == null) {
        break missingId;
      }

      id = R.id.transunion_circle_holder;
      ConstraintLayout transunionCircleHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (transunionCircleHolder == null) {
        break missingId;
      }

      id = R.id.transunion_credit_score_value;
      TextView transunionCreditScoreValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transunionCreditScoreValue == null) {
        break missingId;
      }

      id = R.id.transunion_delta_container;
      LinearLayout transunionDeltaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transunionDeltaContainer == null) {
        break missingId;
      }

      id = R.id.transunion_score_change;
      TextView transunionScoreChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transunionScoreChange == null) {
        break missingId;
      }

      id = R.id.transunion_score_container;
      LinearLayout transunionScoreContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transunionScoreContainer == null) {
        break missingId;
      }

      id = R.id.transunion_score_details;
      LinearLayout transunionScoreDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transunionScoreDetails == null) {
        break missingId;
      }

      id = R.id.transunion_score_judgement;
      TextView transunionScoreJudgement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transunionScoreJudgement == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null; the root is cast here, so a root
      // that is not a LinearLayout fails only after every child was found.
      return new WidgetCreditscore3bListItemBinding((LinearLayout) rootView, equifaxBureauName,
          equifaxChangeSymbol, equifaxChart, equifaxCircleHolder, equifaxCreditScoreValue,
          equifaxDeltaContainer, equifaxScoreChange, equifaxScoreContainer, equifaxScoreDetails,
          equifaxScoreJudgement, experianBureauName, experianChangeSymbol, experianChart,
          experianCircleHolder, experianCreditScoreValue, experianDeltaContainer,
          experianScoreChange, experianScoreContainer, experianScoreDetails, experianScoreJudgement,
          transunionBureauName, transunionChangeSymbol, transunionChart, transunionCircleHolder,
          transunionCreditScoreValue, transunionDeltaContainer, transunionScoreChange,
          transunionScoreContainer, transunionScoreDetails, transunionScoreJudgement);
    }
    // Converts the numeric ID left in id into its resource name; for example, if the twenty-third
    // ID, the third group's chart, were absent, twenty-two lookups succeed, the twenty-third
    // returns null, the message names that chart's ID, and the remaining seven views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing required view at bind time, before any field could hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
