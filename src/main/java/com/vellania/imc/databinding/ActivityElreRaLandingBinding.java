/*
 * Gives typed access to the views of R.layout.activity_digital_privacy_landing. The layout mixes
 * platform and androidx views with WLContainerSectionView, WLContainerView and WLTextView widgets
 * from the epswidgetlibrary package. inflate creates the tree and delegates to bind. bind finds
 * nine child views by id in a fixed order and stores them, with the root, in final fields. If one
 * is missing, bind throws a NullPointerException naming that id. Each field's declared type must
 * match the class used in the layout, or the lookup fails with a ClassCastException instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.zalmeto.epswidgetlibrary.view.container.WLContainerView;
import com.zalmeto.epswidgetlibrary.view.containersection.WLContainerSectionView;
import com.zalmeto.epswidgetlibrary.view.statictext.WLTextView;

public final class ActivityElreRaLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WLContainerSectionView csvPrivacySummary;

  @NonNull
  public final WLContainerSectionView csvPrivacyTools;

  @NonNull
  public final WLContainerView cvPrivacyLanding;

  @NonNull
  public final FrameLayout flPrivacyLandingViewLoading;

  @NonNull
  public final FrameLayout privacyAnswersContainer;

  @NonNull
  public final RecyclerView rvPrivacyItems;

  @NonNull
  public final Toolbar tbPrivacyAnswers;

  @NonNull
  public final TextView tbPrivacyAnswersTitle;

  @NonNull
  public final WLTextView txtvPrivacy;

  private ActivityElreRaLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WLContainerSectionView csvPrivacySummary,
      @NonNull WLContainerSectionView csvPrivacyTools, @NonNull WLContainerView cvPrivacyLanding,
      @NonNull FrameLayout flPrivacyLandingViewLoading,
      @NonNull FrameLayout privacyAnswersContainer, @NonNull RecyclerView rvPrivacyItems,
      @NonNull Toolbar tbPrivacyAnswers, @NonNull TextView tbPrivacyAnswersTitle,
      @NonNull WLTextView txtvPrivacy) {
    this.rootView = rootView;
    this.csvPrivacySummary = csvPrivacySummary;
    this.csvPrivacyTools = csvPrivacyTools;
    this.cvPrivacyLanding = cvPrivacyLanding;
    this.flPrivacyLandingViewLoading = flPrivacyLandingViewLoading;
    this.privacyAnswersContainer = privacyAnswersContainer;
    this.rvPrivacyItems = rvPrivacyItems;
    this.tbPrivacyAnswers = tbPrivacyAnswers;
    this.tbPrivacyAnswersTitle = tbPrivacyAnswersTitle;
    this.txtvPrivacy = txtvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElreRaLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElreRaLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_digital_privacy_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElreRaLandingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before each lookup. A break from this block leaves id at the absent view, which
    // the code after the block names in its exception.
    missingId: {
      id = R.id.csv_privacy_summary;
      // The generic lookup casts to the declared WLContainerSectionView type. A different view
      // class under this id throws ClassCastException.
      WLContainerSectionView csvPrivacySummary = ViewBindings.findChildViewById(rootView, id);
      if (csvPrivacySummary == null) {
        break missingId;
      }

      id = R.id.csv_privacy_tools;
      WLContainerSectionView csvPrivacyTools = ViewBindings.findChildViewById(rootView, id);
      if (csvPrivacyTools == null) {
        break missingId;
      }

      id = R.id.cv_privacy_landing;
      WLContainerView cvPrivacyLanding = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacyLanding == null) {
        break missingId;
      }

      id = R.id.fl_privacy_landing_view_loading;
      FrameLayout flPrivacyLandingViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacyLandingViewLoading == null) {
        break missingId;
      }

      id = R.id.flPrivacyAnswersContainer;
      // The id here keeps the fl prefix while the field drops it. Edits to the layout id must
      // change this line.
      FrameLayout privacyAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyAnswersContainer == null) {
        break missingId;
      }

      id = R.id.rv_privacy_items;
      RecyclerView rvPrivacyItems = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivacyItems == null) {
        break missingId;
      }

      id = R.id.tb_privacy_answers;
      Toolbar tbPrivacyAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tbPrivacyAnswers == null) {
        break missingId;
      }

      id = R.id.tb_privacy_answers_title;
      TextView tbPrivacyAnswersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbPrivacyAnswersTitle == null) {
        break missingId;
      }

      id = R.id.txtv_privacy;
      // WLTextView is declared separately from the platform TextView used for the toolbar title.
      // The layout must use the WL class under txtv_privacy.
      WLTextView txtvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtvPrivacy == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments must keep the constructor's
      // order, because the two WLContainerSectionView values could be swapped without a compile
      // error.
      return new ActivityElreRaLandingBinding((ConstraintLayout) rootView,
          csvPrivacySummary, csvPrivacyTools, cvPrivacyLanding, flPrivacyLandingViewLoading,
          privacyAnswersContainer, rvPrivacyItems, tbPrivacyAnswers, tbPrivacyAnswersTitle,
          txtvPrivacy);
    }
    // Turns the leftover id into a readable resource name, for example one ending in
    // id/rv_privacy_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
