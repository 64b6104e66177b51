/*
 * Binds the no_unread_alerts_screen layout: a ConstraintLayout root with two TextViews and an
 * ImageView found by id and kept in public final fields. Both inflate overloads inflate the layout
 * and pass it to bind, which returns a binding only if all three children exist and otherwise
 * throws a NullPointerException naming the first one absent.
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

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoUnreadAlertsScreenBinding implements ViewBinding {
  /**
   * getRoot() returns this with its ConstraintLayout type, so callers need no cast when placing it
   * in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertNothingMsg;

  @NonNull
  public final TextView alertTvGoodMsg;

  @NonNull
  public final ImageView ivNoAlerts;

  private NoUnreadAlertsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertNothingMsg, @NonNull TextView alertTvGoodMsg,
      @NonNull ImageView ivNoAlerts) {
    this.rootView = rootView;
    this.alertNothingMsg = alertNothingMsg;
    this.alertTvGoodMsg = alertTvGoodMsg;
    this.ivNoAlerts = ivNoAlerts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoUnreadAlertsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoUnreadAlertsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_unread_alerts_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoUnreadAlertsScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // alert_nothing_msg is checked first, so it is the id reported whenever it is missing,
      // whatever else is absent.
      id = R.id.alert_nothing_msg;
      TextView alertNothingMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertNothingMsg == null) {
        break missingId;
      }

      id = R.id.alert_tv_good_msg;
      TextView alertTvGoodMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertTvGoodMsg == null) {
        break missingId;
      }

      id = R.id.iv_no_alerts;
      ImageView ivNoAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAlerts == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a root of another type fails here
      // rather than earlier.
      return new NoUnreadAlertsScreenBinding((ConstraintLayout) rootView, alertNothingMsg,
          alertTvGoodMsg, ivNoAlerts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
