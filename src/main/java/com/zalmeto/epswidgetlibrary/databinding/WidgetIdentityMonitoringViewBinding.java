/*
 * Turns the widget_identity_monitoring_view layout into a typed holder. inflate builds the view
 * tree, bind finds each required child by id and passes it to the private constructor, and callers
 * then read the public final fields. Binding throws a NullPointerException naming the first id it
 * cannot find, so removing or renaming one of these ids in the layout fails at bind time.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetIdentityMonitoringViewBinding implements ViewBinding {

  /**
   * Same object as rootIdentityMonitoring; bind casts one root view for both.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavIdentityMonitor;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout relativeLayout2;

  @NonNull
  public final androidx.cardview.widget.CardView rootIdentityMonitoring;

  @NonNull
  public final android.widget.TextView txtvIdentityMonitorLocation;

  @NonNull
  public final android.widget.TextView txtvIdentityMonitorStatus;

  @NonNull
  public final android.widget.TextView txtvIdentityMonitorTitle;

  /**
   * Passes a null parent, so the tree is inflated without container layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static WidgetIdentityMonitoringViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root and bind runs on that;
   * parent only supplies layout params. When attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static WidgetIdentityMonitoringViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_identity_monitoring_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind after every child lookup has passed its null check.
   */
  private WidgetIdentityMonitoringViewBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull com.airbnb.lottie.LottieAnimationView lavIdentityMonitor,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout relativeLayout2,
      @NonNull androidx.cardview.widget.CardView rootIdentityMonitoring,
      @NonNull android.widget.TextView txtvIdentityMonitorLocation,
      @NonNull android.widget.TextView txtvIdentityMonitorStatus,
      @NonNull android.widget.TextView txtvIdentityMonitorTitle) {
    this.rootView = rootView;
    this.lavIdentityMonitor = lavIdentityMonitor;
    this.relativeLayout2 = relativeLayout2;
    this.rootIdentityMonitoring = rootIdentityMonitoring;
    this.txtvIdentityMonitorLocation = txtvIdentityMonitorLocation;
    this.txtvIdentityMonitorStatus = txtvIdentityMonitorStatus;
    this.txtvIdentityMonitorTitle = txtvIdentityMonitorTitle;
  }

  /**
   * Requires rootView to be a CardView and searches the views below it for each id in the order
   * written.
   */
  @SuppressWarnings("unused")
  @NonNull
  public static WidgetIdentityMonitoringViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.lavIdentityMonitor;
      com.airbnb.lottie.LottieAnimationView lavIdentityMonitor = ViewBindings.findChildViewById(rootView, id);
      if (lavIdentityMonitor == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      androidx.constraintlayout.widget.ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Reuses the root rather than looking it up, so there is no id check here; a root that is
      // not a CardView fails this cast with ClassCastException.
      androidx.cardview.widget.CardView rootIdentityMonitoring = (androidx.cardview.widget.CardView) rootView;

      id = R.id.txtvIdentityMonitorLocation;
      android.widget.TextView txtvIdentityMonitorLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtvIdentityMonitorLocation == null) {
        break missingId;
      }

      id = R.id.txtvIdentityMonitorStatus;
      android.widget.TextView txtvIdentityMonitorStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtvIdentityMonitorStatus == null) {
        break missingId;
      }

      id = R.id.txtvIdentityMonitorTitle;
      android.widget.TextView txtvIdentityMonitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvIdentityMonitorTitle == null) {
        break missingId;
      }

      return new WidgetIdentityMonitoringViewBinding((androidx.cardview.widget.CardView) rootView, lavIdentityMonitor, relativeLayout2, rootIdentityMonitoring, txtvIdentityMonitorLocation, txtvIdentityMonitorStatus, txtvIdentityMonitorTitle);
    }
    // Reached only by a break, with id still set to the lookup that failed. For example, if both
    // the status and title views are absent, the status id is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
