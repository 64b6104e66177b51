/*
 * Binds the page for fixing enrollment submission errors to typed view references. The inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind looks up
 * six required children in order and stores them through the private constructor; the first one
 * missing stops the process with an exception naming it. Callers create a binding through one of
 * these static methods before reading its fields or getRoot.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentEnrollmentFixSubmissionErrorsPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout, so the bound root must be of that
   * type.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout bottomContainerEnrollmenterrorpage;

  public final LinearLayout linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer;

  /**
   * Uses the app's own progress button type, so the view under this ID must be that widget.
   */
  public final ImcProgressButton progressbuttonEnrollmentfixsubmissionerrorspageCta;

  public final TextView textviewEnrollmentfixsubmissionerrorspageHandholding;

  public final TextView textviewEnrollmentfixsubmissionerrorspageSubtitle;

  public final TextView textviewEnrollmentfixsubmissionerrorspageTitle;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private FragmentEnrollmentFixSubmissionErrorsPageBinding(ConstraintLayout rootView,
      FrameLayout bottomContainerEnrollmenterrorpage,
      LinearLayout linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer,
      ImcProgressButton progressbuttonEnrollmentfixsubmissionerrorspageCta,
      TextView textviewEnrollmentfixsubmissionerrorspageHandholding,
      TextView textviewEnrollmentfixsubmissionerrorspageSubtitle,
      TextView textviewEnrollmentfixsubmissionerrorspageTitle) {
    this.rootView = rootView;
    this.bottomContainerEnrollmenterrorpage = bottomContainerEnrollmenterrorpage;
    this.linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer = linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer;
    this.progressbuttonEnrollmentfixsubmissionerrorspageCta = progressbuttonEnrollmentfixsubmissionerrorspageCta;
    this.textviewEnrollmentfixsubmissionerrorspageHandholding = textviewEnrollmentfixsubmissionerrorspageHandholding;
    this.textviewEnrollmentfixsubmissionerrorspageSubtitle = textviewEnrollmentfixsubmissionerrorspageSubtitle;
    this.textviewEnrollmentfixsubmissionerrorspageTitle = textviewEnrollmentfixsubmissionerrorspageTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  public static FragmentEnrollmentFixSubmissionErrorsPageBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEnrollmentFixSubmissionErrorsPageBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the layout root rather than the parent; the parent, when
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_enrollment_fix_submission_errors_page, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, or addView fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEnrollmentFixSubmissionErrorsPageBinding bind(View rootView) {
    // Updated before each lookup so that a break leaves it holding the ID that was missing.
    int id;
    // Any missing view breaks out of this block, skips the constructor and falls through to the
    // throw.
    missingId: {
      id = R.id.bottom_container_enrollmenterrorpage;
      FrameLayout bottomContainerEnrollmenterrorpage = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerEnrollmenterrorpage == null) {
        break missingId;
      }

      id = R.id.linearlayout_enrollmentfixsubmissionserrorspage_errorlistcontainer;
      LinearLayout linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer == null) {
        break missingId;
      }

      id = R.id.progressbutton_enrollmentfixsubmissionerrorspage_cta;
      // The generic lookup casts its result, so a view with this ID of another type throws
      // ClassCastException here.
      ImcProgressButton progressbuttonEnrollmentfixsubmissionerrorspageCta = ViewBindings.findChildViewById(rootView, id);
      if (progressbuttonEnrollmentfixsubmissionerrorspageCta == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentfixsubmissionerrorspage_handholding;
      TextView textviewEnrollmentfixsubmissionerrorspageHandholding = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentfixsubmissionerrorspageHandholding == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentfixsubmissionerrorspage_subtitle;
      TextView textviewEnrollmentfixsubmissionerrorspageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentfixsubmissionerrorspageSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentfixsubmissionerrorspage_title;
      TextView textviewEnrollmentfixsubmissionerrorspageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentfixsubmissionerrorspageTitle == null) {
        break missingId;
      }

      // The cast applies to the view passed in, so binding a root that is not a ConstraintLayout
      // fails here even when every child exists.
      return new FragmentEnrollmentFixSubmissionErrorsPageBinding((ConstraintLayout) rootView,
          bottomContainerEnrollmenterrorpage, linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer,
          progressbuttonEnrollmentfixsubmissionerrorspageCta, textviewEnrollmentfixsubmissionerrorspageHandholding,
          textviewEnrollmentfixsubmissionerrorspageSubtitle, textviewEnrollmentfixsubmissionerrorspageTitle);
    }
    // For example, with textview_enrollmentfixsubmissionerrorspage_subtitle missing, four lookups
    // pass, the fifth breaks, and the message names
    // package:id/textview_enrollmentfixsubmissionerrorspage_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
