/*
 * Binds the fourteen children of activity_enrollment_questions to typed fields under a
 * RelativeLayout root. inflate builds the tree and calls bind, which checks each id in turn and
 * constructs the holder only when all fourteen are present. The first id in lookup order that
 * matches no view is named in a NullPointerException, and no holder is returned. Callers reach the
 * views through the public final fields and reach the root through getRoot.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.adapters.CustomViewPager;
import com.vellania.imc.skacore.widget.ImcProgressButton;

/**
 * Instances come only from bind; the fields are final, so the set of views is fixed for the
 * holder's lifetime.
 */
public final class ActivityEnrollmentQuestionsBinding implements ViewBinding {
  /**
   * The same object handed to bind, cast to RelativeLayout there; getRoot returns it without any
   * further lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImcProgressButton closeViewButton;

  @NonNull
  public final ImageView completeFailureImageView;

  @NonNull
  public final TextView completeFailureSubtitle;

  @NonNull
  public final TextView completeFailureTitle;

  @NonNull
  public final RelativeLayout completeFailureViewContainer;

  @NonNull
  public final ImcProgressButton enrollmentQuestionButton;

  @NonNull
  public final LinearLayout enrollmentQuestionContinueButtonContainer;

  @NonNull
  public final Toolbar enrollmentQuestionToolbar;

  @NonNull
  public final CustomViewPager enrollmentQuestionViewpager;

  @NonNull
  public final Button enrollmentQuestionsMainRetryButton;

  @NonNull
  public final RelativeLayout enrollmentQuestionsMainRetryContainer;

  @NonNull
  public final TextView enrollmentQuestionsMainRetryText;

  @NonNull
  public final TextView identityVerificationSubtitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Several parameters share a type (four TextViews, two ImcProgressButtons, two RelativeLayouts),
   * so swapping arguments here or in bind would still compile but would tie views to the wrong
   * fields.
   */
  private ActivityEnrollmentQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImcProgressButton closeViewButton, @NonNull ImageView completeFailureImageView,
      @NonNull TextView completeFailureSubtitle, @NonNull TextView completeFailureTitle,
      @NonNull RelativeLayout completeFailureViewContainer,
      @NonNull ImcProgressButton enrollmentQuestionButton,
      @NonNull LinearLayout enrollmentQuestionContinueButtonContainer,
      @NonNull Toolbar enrollmentQuestionToolbar, @NonNull CustomViewPager enrollmentQuestionViewpager,
      @NonNull Button enrollmentQuestionsMainRetryButton,
      @NonNull RelativeLayout enrollmentQuestionsMainRetryContainer,
      @NonNull TextView enrollmentQuestionsMainRetryText,
      @NonNull TextView identityVerificationSubtitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.closeViewButton = closeViewButton;
    this.completeFailureImageView = completeFailureImageView;
    this.completeFailureSubtitle = completeFailureSubtitle;
    this.completeFailureTitle = completeFailureTitle;
    this.completeFailureViewContainer = completeFailureViewContainer;
    this.enrollmentQuestionButton = enrollmentQuestionButton;
    this.enrollmentQuestionContinueButtonContainer = enrollmentQuestionContinueButtonContainer;
    this.enrollmentQuestionToolbar = enrollmentQuestionToolbar;
    this.enrollmentQuestionViewpager = enrollmentQuestionViewpager;
    this.enrollmentQuestionsMainRetryButton = enrollmentQuestionsMainRetryButton;
    this.enrollmentQuestionsMainRetryContainer = enrollmentQuestionsMainRetryContainer;
    this.enrollmentQuestionsMainRetryText = enrollmentQuestionsMainRetryText;
    this.identityVerificationSubtitle = identityVerificationSubtitle;
    this.progressBar = progressBar;
  }

  /**
   * The covariant RelativeLayout return type lets callers use RelativeLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment, so the root's
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityEnrollmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params for the parent's type, while the
    // method still returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_enrollment_questions, parent, false);
    // A true flag with a null parent makes the next call throw a NullPointerException, so a parent
    // must be supplied whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; if the root is not a RelativeLayout, the cast at
   * the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityEnrollmentQuestionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed check breaks to the throw below this block with id still holding the failing
    // lookup; only the return inside the block avoids that throw.
    missingId: {
      // The order of these lookups decides which id is reported: with both close_view_button and
      // progress_bar missing, only close_view_button appears in the message.
      id = R.id.close_view_button;
      ImcProgressButton closeViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeViewButton == null) {
        break missingId;
      }

      id = R.id.complete_failure_image_view;
      ImageView completeFailureImageView = ViewBindings.findChildViewById(rootView, id);
      if (completeFailureImageView == null) {
        break missingId;
      }

      id = R.id.complete_failure_subtitle;
      TextView completeFailureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (completeFailureSubtitle == null) {
        break missingId;
      }

      id = R.id.complete_failure_title;
      TextView completeFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeFailureTitle == null) {
        break missingId;
      }

      id = R.id.complete_failure_view_container;
      RelativeLayout completeFailureViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeFailureViewContainer == null) {
        break missingId;
      }

      id = R.id.enrollment_question_button;
      ImcProgressButton enrollmentQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionButton == null) {
        break missingId;
      }

      id = R.id.enrollment_question_continue_button_container;
      LinearLayout enrollmentQuestionContinueButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionContinueButtonContainer == null) {
        break missingId;
      }

      id = R.id.enrollment_question_toolbar;
      Toolbar enrollmentQuestionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionToolbar == null) {
        break missingId;
      }

      id = R.id.enrollment_question_viewpager;
      // findChildViewById is generic, so the declared type here drives a cast at assignment; a
      // view of another class under this id throws ClassCastException rather than breaking to the
      // missing-view report.
      CustomViewPager enrollmentQuestionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionViewpager == null) {
        break missingId;
      }

      id = R.id.enrollment_questions_main_retry_button;
      Button enrollmentQuestionsMainRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionsMainRetryButton == null) {
        break missingId;
      }

      id = R.id.enrollment_questions_main_retry_container;
      RelativeLayout enrollmentQuestionsMainRetryContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionsMainRetryContainer == null) {
        break missingId;
      }

      id = R.id.enrollment_questions_main_retry_text;
      TextView enrollmentQuestionsMainRetryText = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionsMainRetryText == null) {
        break missingId;
      }

      id = R.id.identity_verification_subtitle;
      TextView identityVerificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (identityVerificationSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only when none of the fourteen lookups came back null, so each field receives a real
      // view.
      return new ActivityEnrollmentQuestionsBinding((RelativeLayout) rootView, closeViewButton,
          completeFailureImageView, completeFailureSubtitle, completeFailureTitle,
          completeFailureViewContainer, enrollmentQuestionButton,
          enrollmentQuestionContinueButtonContainer, enrollmentQuestionToolbar,
          enrollmentQuestionViewpager, enrollmentQuestionsMainRetryButton,
          enrollmentQuestionsMainRetryContainer, enrollmentQuestionsMainRetryText,
          identityVerificationSubtitle, progressBar);
    }
    // Turns the int id into a name of the form package:id/entry for the message, e.g. one ending
    // in id/progress_bar when that view was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
