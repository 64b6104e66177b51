/*
 * Binds the enrollment consent page layout to typed view references. The inflate methods create
 * the view tree from the layout resource and hand its root to bind. bind checks nine required
 * children in a fixed order and builds the binding only when all of them are present; otherwise it
 * throws, naming the first one absent. The fields are final and set once in the private
 * constructor, so they describe the tree as it was when bind ran. A caller obtains an instance
 * through inflate or bind before touching any field.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentEnrollmentConsentPageBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout elevatedLayoutEnrollmentConsentCta;

  public final LinearLayout enrollmentConsentContentContainer;

  public final ScrollView enrollmentConsentPageScrollview;

  public final TextView enrollmentConsentPageTitle;

  public final TextView enrollmentPrimaryLegalBodyText;

  public final TextView enrollmentSecondaryLegalBodyText;

  public final LinearLayout primaryEnrollmentSwitchContainer;

  /**
   * Declared with the app's own progress button type, so the view under this ID must be that
   * widget or a subclass of it.
   */
  public final ImcProgressButton progressbuttonEnrollmentConsentPageCta;

  public final LinearLayout secondaryEnrollmentSwitchContainer;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private FragmentEnrollmentConsentPageBinding(ConstraintLayout rootView,
      FrameLayout elevatedLayoutEnrollmentConsentCta,
      LinearLayout enrollmentConsentContentContainer,
      ScrollView enrollmentConsentPageScrollview,
      TextView enrollmentConsentPageTitle,
      TextView enrollmentPrimaryLegalBodyText,
      TextView enrollmentSecondaryLegalBodyText,
      LinearLayout primaryEnrollmentSwitchContainer,
      ImcProgressButton progressbuttonEnrollmentConsentPageCta,
      LinearLayout secondaryEnrollmentSwitchContainer) {
    this.rootView = rootView;
    this.elevatedLayoutEnrollmentConsentCta = elevatedLayoutEnrollmentConsentCta;
    this.enrollmentConsentContentContainer = enrollmentConsentContentContainer;
    this.enrollmentConsentPageScrollview = enrollmentConsentPageScrollview;
    this.enrollmentConsentPageTitle = enrollmentConsentPageTitle;
    this.enrollmentPrimaryLegalBodyText = enrollmentPrimaryLegalBodyText;
    this.enrollmentSecondaryLegalBodyText = enrollmentSecondaryLegalBodyText;
    this.primaryEnrollmentSwitchContainer = primaryEnrollmentSwitchContainer;
    this.progressbuttonEnrollmentConsentPageCta = progressbuttonEnrollmentConsentPageCta;
    this.secondaryEnrollmentSwitchContainer = secondaryEnrollmentSwitchContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets neither layout parameters nor a parent.
   */
  public static FragmentEnrollmentConsentPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEnrollmentConsentPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the layout root itself; attaching,
    // if requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_enrollment_consent_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; with a null parent and true this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEnrollmentConsentPageBinding bind(View rootView) {
    // Records the ID currently being looked up, so after a failed lookup the error can name that
    // exact view.
    int id;
    // Each failed lookup breaks out of this labeled block, and control falls to the exception
    // after it.
    missingId: {
      id = R.id.elevated_layout_enrollment_consent_cta;
      FrameLayout elevatedLayoutEnrollmentConsentCta = ViewBindings.findChildViewById(rootView, id);
      if (elevatedLayoutEnrollmentConsentCta == null) {
        break missingId;
      }

      id = R.id.enrollment_consent_content_container;
      LinearLayout enrollmentConsentContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentConsentContentContainer == null) {
        break missingId;
      }

      id = R.id.enrollment_consent_page_scrollview;
      // Its declared type is ScrollView, so a view with this ID of any other type fails with
      // ClassCastException rather than returning null.
      ScrollView enrollmentConsentPageScrollview = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentConsentPageScrollview == null) {
        break missingId;
      }

      id = R.id.enrollment_consent_page_title;
      TextView enrollmentConsentPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentConsentPageTitle == null) {
        break missingId;
      }

      id = R.id.enrollment_primary_legal_body_text;
      TextView enrollmentPrimaryLegalBodyText = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentPrimaryLegalBodyText == null) {
        break missingId;
      }

      id = R.id.enrollment_secondary_legal_body_text;
      TextView enrollmentSecondaryLegalBodyText = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentSecondaryLegalBodyText == null) {
        break missingId;
      }

      id = R.id.primary_enrollment_switch_container;
      LinearLayout primaryEnrollmentSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryEnrollmentSwitchContainer == null) {
        break missingId;
      }

      id = R.id.progressbutton_enrollment_consent_page_cta;
      ImcProgressButton progressbuttonEnrollmentConsentPageCta = ViewBindings.findChildViewById(rootView, id);
      if (progressbuttonEnrollmentConsentPageCta == null) {
        break missingId;
      }

      id = R.id.secondary_enrollment_switch_container;
      LinearLayout secondaryEnrollmentSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEnrollmentSwitchContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, which is why every field of a built
      // binding is non-null.
      return new FragmentEnrollmentConsentPageBinding((ConstraintLayout) rootView,
          elevatedLayoutEnrollmentConsentCta, enrollmentConsentContentContainer,
          enrollmentConsentPageScrollview, enrollmentConsentPageTitle,
          enrollmentPrimaryLegalBodyText, enrollmentSecondaryLegalBodyText,
          primaryEnrollmentSwitchContainer, progressbuttonEnrollmentConsentPageCta,
          secondaryEnrollmentSwitchContainer);
    }
    // For example, if enrollment_consent_page_title is missing, the first three lookups pass, the
    // fourth breaks, and the message names package:id/enrollment_consent_page_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
