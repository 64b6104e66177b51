/*
 * Binds the include_alertitemcontent layout: a ConstraintLayout holding alert date, heading,
 * severity and title texts, a severity image and a plain view. Either inflate overload builds the
 * tree and passes it to bind. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first missing one. The root doubles as
 * rlAlertItemContentWrapper, so that field and getRoot() are the same object and need no lookup.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class IncludeAlertitemcontentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDateText;

  @NonNull
  public final TextView alertHeadingText;

  @NonNull
  public final TextView alertSeverityText;

  @NonNull
  public final TextView alertTitleText;

  @NonNull
  public final ImageView imgAlertSeverityIndicator;

  /**
   * Same object as rootView, set from a cast of the root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rlAlertItemContentWrapper;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View view2;

  private IncludeAlertitemcontentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDateText, @NonNull TextView alertHeadingText,
      @NonNull TextView alertSeverityText, @NonNull TextView alertTitleText,
      @NonNull ImageView imgAlertSeverityIndicator,
      @NonNull ConstraintLayout rlAlertItemContentWrapper, @NonNull View view2) {
    this.rootView = rootView;
    this.alertDateText = alertDateText;
    this.alertHeadingText = alertHeadingText;
    this.alertSeverityText = alertSeverityText;
    this.alertTitleText = alertTitleText;
    this.imgAlertSeverityIndicator = imgAlertSeverityIndicator;
    this.rlAlertItemContentWrapper = rlAlertItemContentWrapper;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlertitemcontentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlertitemcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_alertitemcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlertitemcontentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.alert_date_text;
      TextView alertDateText = ViewBindings.findChildViewById(rootView, id);
      if (alertDateText == null) {
        break missingId;
      }

      id = R.id.alert_heading_text;
      TextView alertHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (alertHeadingText == null) {
        break missingId;
      }

      id = R.id.alert_severity_text;
      TextView alertSeverityText = ViewBindings.findChildViewById(rootView, id);
      if (alertSeverityText == null) {
        break missingId;
      }

      id = R.id.alert_title_text;
      TextView alertTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleText == null) {
        break missingId;
      }

      id = R.id.img_alert_severity_indicator;
      ImageView imgAlertSeverityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertSeverityIndicator == null) {
        break missingId;
      }

      // Needs no null check, because the wrapper is the root itself. A ViewGroup root that is not
      // a ConstraintLayout throws ClassCastException here, once the first five children have been
      // found.
      ConstraintLayout rlAlertItemContentWrapper = (ConstraintLayout) rootView;

      // view2 is looked up after the cast, so a wrong root type is reported before a missing
      // view2.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new IncludeAlertitemcontentBinding((ConstraintLayout) rootView, alertDateText,
          alertHeadingText, alertSeverityText, alertTitleText, imgAlertSeverityIndicator,
          rlAlertItemContentWrapper, view2);
    }
    // For example, if alert_title_text is absent, the message names it even when view2 is absent
    // too, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
