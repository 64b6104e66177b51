/*
 * Binds the activity_top_alert_filters layout to typed fields for three text views and two plain
 * separator views. inflate parses the layout and passes the root to bind. bind looks up each child
 * by id and builds the binding only when all are found. The root ConstraintLayout is stored twice:
 * once as the private rootView and once as the public alertTopFilters field, so both refer to the
 * same object.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTopAlertFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertTextvAll;

  @NonNull
  public final TextView alertTextvRead;

  @NonNull
  public final TextView alertTextvUnread;

  /**
   * bind fills this from the root itself, not from a child lookup, so it is always the same view
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout alertTopFilters;

  /**
   * Both separator fields are typed View because bind stores them without a cast, so any view
   * class placed under these ids fits.
   */
  @NonNull
  public final View viewAlertSep2;

  @NonNull
  public final View viewAlertSeparation1;

  private ActivityTopAlertFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertTextvAll, @NonNull TextView alertTextvRead,
      @NonNull TextView alertTextvUnread, @NonNull ConstraintLayout alertTopFilters,
      @NonNull View viewAlertSep2, @NonNull View viewAlertSeparation1) {
    this.rootView = rootView;
    this.alertTextvAll = alertTextvAll;
    this.alertTextvRead = alertTextvRead;
    this.alertTextvUnread = alertTextvUnread;
    this.alertTopFilters = alertTopFilters;
    this.viewAlertSep2 = viewAlertSep2;
    this.viewAlertSeparation1 = viewAlertSeparation1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopAlertFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params to the inflated root; attaching happens
   * afterwards through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityTopAlertFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top_alert_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order, and the first absent view ends the block. For example, if
   * alert_textv_read is missing, id holds that value at the break, and alert_textv_unread and both
   * separators are not searched.
   */
  @NonNull
  public static ActivityTopAlertFiltersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.alert_textv_all;
      TextView alertTextvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTextvAll == null) {
        break missingId;
      }

      id = R.id.alert_textv_read;
      TextView alertTextvRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTextvRead == null) {
        break missingId;
      }

      id = R.id.alert_textv_unread;
      TextView alertTextvUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTextvUnread == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root was already passed in non-null;
      // the later cast in the constructor call is the same cast.
      ConstraintLayout alertTopFilters = (ConstraintLayout) rootView;

      id = R.id.view_alert_sep_2;
      View viewAlertSep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertSep2 == null) {
        break missingId;
      }

      id = R.id.view_alert_separation_1;
      View viewAlertSeparation1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertSeparation1 == null) {
        break missingId;
      }

      return new ActivityTopAlertFiltersBinding((ConstraintLayout) rootView, alertTextvAll,
          alertTextvRead, alertTextvUnread, alertTopFilters, viewAlertSep2, viewAlertSeparation1);
    }
    // Converts the numeric id held at the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
