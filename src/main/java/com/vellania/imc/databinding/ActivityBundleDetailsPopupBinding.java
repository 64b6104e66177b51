/*
 * Binds the bundle details popup layout: a close ImageView, a call-to-action Button, a pinned
 * header LinearLayout, and a ScrollView with a scrollable LinearLayout, all under a
 * ConstraintLayout root. The root is also exposed as bundleDetailMainView, so getRoot and that
 * field return the same view. bind checks the five children in order and throws, naming the first
 * one missing.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

@SuppressWarnings("CanBeFinal")
public final class ActivityBundleDetailsPopupBinding implements ViewBinding {
  /**
   * Same object as bundleDetailMainView, because bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bundleDetailMainView;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout pinnedHeaderContainer;

  @NonNull
  public final ScrollView scrollPlanDetails;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public static ActivityBundleDetailsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundleDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation and is never attached here, so bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.activity_bundle_details_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityBundleDetailsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bundleDetailMainView, @NonNull Button callToActionButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout pinnedHeaderContainer,
      @NonNull ScrollView scrollPlanDetails, @NonNull LinearLayout scrollableContent) {
    this.rootView = rootView;
    this.bundleDetailMainView = bundleDetailMainView;
    this.callToActionButton = callToActionButton;
    this.closeButton = closeButton;
    this.pinnedHeaderContainer = pinnedHeaderContainer;
    this.scrollPlanDetails = scrollPlanDetails;
    this.scrollableContent = scrollableContent;
  }

  @NonNull
  public static ActivityBundleDetailsPopupBinding bind(@NonNull View rootView) {
    // The root view itself is the main view.
    ConstraintLayout bundleDetailMainView = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child exists; id only ever records child ids.
    int id;
    missingId: {
      // Lookups follow the constructor's order after the main view, so a missing close_button is
      // reported even though call_to_action_button was found.
      id = R.id.call_to_action_button;
      Button callToActionButton = ViewBindings.findChildViewById(rootView, R.id.call_to_action_button);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pinned_header_container;
      LinearLayout pinnedHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.pinned_header_container);
      if (pinnedHeaderContainer == null) {
        break missingId;
      }

      id = R.id.scroll_plan_details;
      ScrollView scrollPlanDetails = ViewBindings.findChildViewById(rootView, R.id.scroll_plan_details);
      if (scrollPlanDetails == null) {
        break missingId;
      }

      // scrollableContent and scrollPlanDetails are each found by searching from the root, so bind
      // does not check that one sits inside the other.
      id = R.id.scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, R.id.scrollable_content);
      if (scrollableContent == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as bundleDetailMainView.
      return new ActivityBundleDetailsPopupBinding((ConstraintLayout) rootView, bundleDetailMainView, callToActionButton, closeButton, pinnedHeaderContainer, scrollPlanDetails, scrollableContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
