/*
 * Gives typed access to the member validation screen's views. Its ScrollView root holds a Toolbar
 * and its LinearLayout container, three TextViews, a LottieAnimationView, a content FrameLayout,
 * and an ImcProgressButton inside a second FrameLayout. inflate turns the layout resource into
 * views and passes the root to bind. bind finds each child by resource ID in a fixed order and,
 * once all are found, builds the binding through the private constructor. The first child it
 * cannot find ends binding with a NullPointerException naming its ID.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class ActivityMemberValidationBinding implements ViewBinding {
  public final ImcProgressButton buttonValidationCta;

  public final FrameLayout framelayoutVerificationContentcontainer;

  /**
   * Typed as LottieAnimationView, so the layout element with this ID must be that class or a
   * subclass; the generic result of findChildViewById is cast on assignment, and a mismatch throws
   * ClassCastException.
   */
  public final LottieAnimationView imageviewValidationpageAnimation;

  /**
   * Same object that getRoot returns; bind fills it from the root, not from a lookup.
   */
  public final ScrollView memberValidationScrollView;

  public final LinearLayout toolbarContainer;

  public final Toolbar toolbarValidationToolbar;

  public final FrameLayout validationCtaContainer;

  public final TextView validationFieldSuggestiveText;

  public final TextView validationPageDescription;

  public final TextView validationPageTitle;

  private final ScrollView rootView;

  /**
   * The argument order must match the single call in bind: several parameters are FrameLayout or
   * TextView, so a swap would compile and put views in the wrong fields.
   */
  private ActivityMemberValidationBinding(ScrollView rootView, ImcProgressButton buttonValidationCta,
      FrameLayout framelayoutVerificationContentcontainer,
      LottieAnimationView imageviewValidationpageAnimation, ScrollView memberValidationScrollView,
      LinearLayout toolbarContainer, Toolbar toolbarValidationToolbar,
      FrameLayout validationCtaContainer, TextView validationFieldSuggestiveText,
      TextView validationPageDescription, TextView validationPageTitle) {
    this.rootView = rootView;
    this.buttonValidationCta = buttonValidationCta;
    this.framelayoutVerificationContentcontainer = framelayoutVerificationContentcontainer;
    this.imageviewValidationpageAnimation = imageviewValidationpageAnimation;
    this.memberValidationScrollView = memberValidationScrollView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarValidationToolbar = toolbarValidationToolbar;
    this.validationCtaContainer = validationCtaContainer;
    this.validationFieldSuggestiveText = validationFieldSuggestiveText;
    this.validationPageDescription = validationPageDescription;
    this.validationPageTitle = validationPageTitle;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  public static ActivityMemberValidationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root with addView. parent
   * must therefore be non-null when attachToParent is true, and if bind then fails the root is
   * already added.
   */
  public static ActivityMemberValidationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMemberValidationBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // These R.id names use underscores while the fields use camel case, so search the layout by
      // the R.id spelling.
      id = R.id.button_validation_cta;
      ImcProgressButton buttonValidationCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidationCta == null) {
        break missingId;
      }

      id = R.id.framelayout_verification_contentcontainer;
      FrameLayout framelayoutVerificationContentcontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutVerificationContentcontainer == null) {
        break missingId;
      }

      id = R.id.imageview_validationpage_animation;
      LottieAnimationView imageviewValidationpageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewValidationpageAnimation == null) {
        break missingId;
      }

      // Taken from the root with no ID check; the cast throws ClassCastException if the bound view
      // is not a ScrollView, after the first three lookups have passed.
      ScrollView memberValidationScrollView = (ScrollView) rootView;

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_validation_toolbar;
      Toolbar toolbarValidationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarValidationToolbar == null) {
        break missingId;
      }

      id = R.id.validation_cta_container;
      FrameLayout validationCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (validationCtaContainer == null) {
        break missingId;
      }

      id = R.id.validation_field_suggestive_text;
      TextView validationFieldSuggestiveText = ViewBindings.findChildViewById(rootView, id);
      if (validationFieldSuggestiveText == null) {
        break missingId;
      }

      id = R.id.validation_page_description;
      TextView validationPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (validationPageDescription == null) {
        break missingId;
      }

      id = R.id.validation_page_title;
      TextView validationPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (validationPageTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView fills both the private root and
      // memberValidationScrollView.
      return new ActivityMemberValidationBinding((ScrollView) rootView, buttonValidationCta,
          framelayoutVerificationContentcontainer, imageviewValidationpageAnimation,
          memberValidationScrollView, toolbarContainer, toolbarValidationToolbar,
          validationCtaContainer, validationFieldSuggestiveText, validationPageDescription,
          validationPageTitle);
    }
    // Example: if only validation_page_title is absent, every earlier lookup passes, id is
    // R.id.validation_page_title, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
