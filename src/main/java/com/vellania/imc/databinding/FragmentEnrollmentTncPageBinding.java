/*
 * Binds the fragment_enrollment_tnc_page layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which finds six required descendants by id and fails with a
 * NullPointerException naming the first one absent. The fragment then uses the ConstraintLayout
 * from getRoot as its content view. The fields reach the title and legal body text, the switch and
 * button LinearLayouts, the elevated FrameLayout and the ImcProgressButton.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentEnrollmentTncPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout elevatedLayoutEnrollmentTncCta;

  @NonNull
  public final TextView enrollmentLegalBodyText;

  @NonNull
  public final LinearLayout enrollmentSwitchContainer;

  @NonNull
  public final LinearLayout enrollmenttncpageButtonContainer;

  @NonNull
  public final TextView enrollmenttncpageTitle;

  /**
   * The project's ImcProgressButton. bind assigns it from the generic lookup, so a view of another
   * class under this id fails with ClassCastException.
   */
  @NonNull
  public final ImcProgressButton progressbuttonEnrollmenttncpageCta;

  /**
   * Reachable only through bind, which rejects a tree missing any of these views.
   */
  private FragmentEnrollmentTncPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout elevatedLayoutEnrollmentTncCta,
      @NonNull TextView enrollmentLegalBodyText,
      @NonNull LinearLayout enrollmentSwitchContainer,
      @NonNull LinearLayout enrollmenttncpageButtonContainer,
      @NonNull TextView enrollmenttncpageTitle,
      @NonNull ImcProgressButton progressbuttonEnrollmenttncpageCta) {
    this.rootView = rootView;
    this.elevatedLayoutEnrollmentTncCta = elevatedLayoutEnrollmentTncCta;
    this.enrollmentLegalBodyText = enrollmentLegalBodyText;
    this.enrollmentSwitchContainer = enrollmentSwitchContainer;
    this.enrollmenttncpageButtonContainer = enrollmenttncpageButtonContainer;
    this.enrollmenttncpageTitle = enrollmenttncpageTitle;
    this.progressbuttonEnrollmenttncpageCta = progressbuttonEnrollmenttncpageCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentTncPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Container-less overload; the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentTncPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that its return value is the layout root, the view
    // bind expects, rather than parent.
    View root = inflater.inflate(R.layout.fragment_enrollment_tnc_page, parent, false);
    if (attachToParent) {
      // Attach is done here by hand, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentTncPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups go in this fixed order and stop at the first null, so with two views missing, only
    // the earlier one in this order appears in the message.
    missingId: {
      id = R.id.elevated_layout_enrollment_tnc_cta;
      FrameLayout elevatedLayoutEnrollmentTncCta = ViewBindings.findChildViewById(rootView, id);
      if (elevatedLayoutEnrollmentTncCta == null) {
        break missingId;
      }

      id = R.id.enrollment_legal_body_text;
      TextView enrollmentLegalBodyText = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentLegalBodyText == null) {
        break missingId;
      }

      id = R.id.enrollment_switch_container;
      LinearLayout enrollmentSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentSwitchContainer == null) {
        break missingId;
      }

      id = R.id.enrollmenttncpage_button_container;
      LinearLayout enrollmenttncpageButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmenttncpageButtonContainer == null) {
        break missingId;
      }

      id = R.id.enrollmenttncpage_title;
      TextView enrollmenttncpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollmenttncpageTitle == null) {
        break missingId;
      }

      id = R.id.progressbutton_enrollmenttncpage_cta;
      ImcProgressButton progressbuttonEnrollmenttncpageCta = ViewBindings.findChildViewById(rootView, id);
      if (progressbuttonEnrollmenttncpageCta == null) {
        break missingId;
      }

      // All six lookups passed; the cast fails unless the layout's root is a ConstraintLayout.
      return new FragmentEnrollmentTncPageBinding((ConstraintLayout) rootView,
          elevatedLayoutEnrollmentTncCta, enrollmentLegalBodyText, enrollmentSwitchContainer,
          enrollmenttncpageButtonContainer, enrollmenttncpageTitle, progressbuttonEnrollmenttncpageCta);
    }
    // getResourceName turns the numeric id into its package:id/name form, for example
    // package:id/enrollment_switch_container if that container was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
