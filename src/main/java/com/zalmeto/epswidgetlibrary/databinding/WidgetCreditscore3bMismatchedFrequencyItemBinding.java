/*
 * Holds typed references to the views of the widget_creditscore_3b_mismatched_frequency_item
 * layout, whose root is a ConstraintLayout. Either inflate overload creates the layout and hands
 * its root to bind. bind finds each required descendant by ID, wraps the bureau_top_filters child
 * in its own BureauFiltersBinding, and only then calls the private constructor. As a result, each
 * view field of a returned instance has passed a null check. When a child is absent, bind throws a
 * NullPointerException naming that resource ID instead of returning a partial object.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmeto.epswidgetlibrary.R;

public final class WidgetCreditscore3bMismatchedFrequencyItemBinding implements ViewBinding {
  /**
   * The view getRoot returns. It is the same object as the public root field, because both are set
   * from the view passed to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * This holds a binding for the included bureau_top_filters subtree, not the raw View, so callers
   * reach its children through that binding.
   */
  public final BureauFiltersBinding bureauTopFilters;

  public final ImageView experianChangeSymbol;

  public final LinearLayout experianChartContainer;

  public final TextView experianChartMaximumTextview;

  public final TextView experianChartMinimumTextview;

  public final ConstraintLayout experianCircleHolder;

  public final TextView experianCreditScoreValue;

  public final LinearLayout experianDeltaContainer;

  public final TextView experianScoreChange;

  public final LinearLayout experianScoreDetails;

  public final TextView experianScoreJudgement;

  /**
   * bind fills this by casting the root view itself rather than by a lookup, so it always equals
   * getRoot().
   */
  public final ConstraintLayout root;

  public final LottieAnimationView scoreWheelAnimation;

  public final TextView txtvFrequency;

  public final TextView txtvLastUpdate;

  public final TextView txtvNextUpdate;

  public final TextView txtvScoreModel;

  public final ConstraintLayout updatesContainer;

  /**
   * Only bind calls this, after all seventeen lookups have succeeded. The constructor stores the
   * references without checking them again.
   */
  private WidgetCreditscore3bMismatchedFrequencyItemBinding(ConstraintLayout rootView,
      BureauFiltersBinding bureauTopFilters, ImageView experianChangeSymbol,
      LinearLayout experianChartContainer, TextView experianChartMaximumTextview,
      TextView experianChartMinimumTextview, ConstraintLayout experianCircleHolder,
      TextView experianCreditScoreValue, LinearLayout experianDeltaContainer,
      TextView experianScoreChange, LinearLayout experianScoreDetails,
      TextView experianScoreJudgement, ConstraintLayout root,
      LottieAnimationView scoreWheelAnimation, TextView txtvFrequency,
      TextView txtvLastUpdate, TextView txtvNextUpdate,
      TextView txtvScoreModel, ConstraintLayout updatesContainer) {
    this.rootView = rootView;
    this.bureauTopFilters = bureauTopFilters;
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
    this.txtvFrequency = txtvFrequency;
    this.txtvLastUpdate = txtvLastUpdate;
    this.txtvNextUpdate = txtvNextUpdate;
    this.txtvScoreModel = txtvScoreModel;
    this.updatesContainer = updatesContainer;
  }

  /**
   * Covariant override of ViewBinding.getRoot(), so callers get the root typed as ConstraintLayout
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no LayoutParams from a
   * container until the caller adds it somewhere.
   */
  public static WidgetCreditscore3bMismatchedFrequencyItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetCreditscore3bMismatchedFrequencyItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build LayoutParams
    // from the root's layout attributes and returns the layout root rather than the parent.
    // Attachment, if wanted, is done by addView below.
    View root = inflater.inflate(R.layout.widget_creditscore_3b_mismatched_frequency_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so freshly inflated views and views bound later are checked
    // the same way.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the casts below throw
   * ClassCastException. Lookups search only rootView's descendants.
   */
  public static WidgetCreditscore3bMismatchedFrequencyItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // shared error path with id still holding the ID that failed.
    missingId: {
      id = R.id.bureau_top_filters;
      View bureauTopFilters = ViewBindings.findChildViewById(rootView, id);
      if (bureauTopFilters == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class at once, so any failure inside
      // that call surfaces before the remaining lookups run.
      BureauFiltersBinding binding_bureauTopFilters = BureauFiltersBinding.bind(bureauTopFilters);

      id = R.id.experian_change_symbol;
      ImageView experianChangeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (experianChangeSymbol == null) {
        break missingId;
      }

      id = R.id.experian_chart_container;
      LinearLayout experianChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (experianChartContainer == null) {
        break missingId;
      }

      id = R.id.experian_chart_maximum_textview;
      TextView experianChartMaximumTextview = ViewBindings.findChildViewById(rootView, id);
      if (experianChartMaximumTextview == null) {
        break missingId;
      }

      id = R.id.experian_chart_minimum_textview;
      TextView experianChartMinimumTextview = ViewBindings.findChildViewById(rootView, id);
      if (experianChartMinimumTextview == null) {
        break missingId;
      }

      id = R.id.experian_circle_holder;
      ConstraintLayout experianCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (experianCircleHolder == null) {
        break missingId;
      }

      id = R.id.experian_credit_score_value;
      TextView experianCreditScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (experianCreditScoreValue == null) {
        break missingId;
      }

      id = R.id.experian_delta_container;
      LinearLayout experianDeltaContainer = ViewBindings.findChildViewById(rootView, id);
      if (experianDeltaContainer == null) {
        break missingId;
      }

      id = R.id.experian_score_change;
      TextView experianScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (experianScoreChange == null) {
        break missingId;
      }

      id = R.id.experian_score_details;
      LinearLayout experianScoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (experianScoreDetails == null) {
        break missingId;
      }

      id = R.id.experian_score_judgement;
      TextView experianScoreJudgement = ViewBindings.findChildViewById(rootView, id);
      if (experianScoreJudgement == null) {
        break missingId;
      }

      // The root needs no lookup because it is the passed view, cast here. If rootView is not a
      // ConstraintLayout, this throws ClassCastException at this point rather than the
      // missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.score_wheel_animation;
      LottieAnimationView scoreWheelAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scoreWheelAnimation == null) {
        break missingId;
      }

      id = R.id.txtvFrequency;
      TextView txtvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtvFrequency == null) {
        break missingId;
      }

      id = R.id.txtvLastUpdate;
      TextView txtvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtvLastUpdate == null) {
        break missingId;
      }

      id = R.id.txtvNextUpdate;
      TextView txtvNextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtvNextUpdate == null) {
        break missingId;
      }

      id = R.id.txtvScoreModel;
      TextView txtvScoreModel = ViewBindings.findChildViewById(rootView, id);
      if (txtvScoreModel == null) {
        break missingId;
      }

      id = R.id.updatesContainer;
      ConstraintLayout updatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (updatesContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field,
      // so rootView and root hold the same object.
      return new WidgetCreditscore3bMismatchedFrequencyItemBinding((ConstraintLayout) rootView,
          binding_bureauTopFilters, experianChangeSymbol, experianChartContainer,
          experianChartMaximumTextview, experianChartMinimumTextview, experianCircleHolder,
          experianCreditScoreValue, experianDeltaContainer, experianScoreChange,
          experianScoreDetails, experianScoreJudgement, root, scoreWheelAnimation, txtvFrequency,
          txtvLastUpdate, txtvNextUpdate, txtvScoreModel, updatesContainer);
    }
    // Example: if experian_delta_container is absent, the block is left with id set to
    // R.id.experian_delta_container. getResourceName then turns it into the full
    // package:id/experian_delta_container form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object. The
    // exception is not caught here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
