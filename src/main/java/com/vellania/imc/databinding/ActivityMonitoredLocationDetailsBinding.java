/*
 * Gives typed access to four views of the activity_monitored_location_details layout: a
 * FrameLayout, a LinearLayout, a Toolbar and a title TextView. Both inflate overloads inflate the
 * layout and delegate to bind. bind checks each id in field order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

/**
 * No field can be null once constructed, since the only constructor is private and is called by
 * bind after all four checks pass.
 */
public final class ActivityMonitoredLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMonitoredLocationDetailAct;

  @NonNull
  public final LinearLayout llMonitoredLocationDetailAct;

  @NonNull
  public final Toolbar tbMonitoredLocationDetails;

  @NonNull
  public final TextView txtvMonitoredLocationDetailsTitle;

  private ActivityMonitoredLocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMonitoredLocationDetailAct,
      @NonNull LinearLayout llMonitoredLocationDetailAct,
      @NonNull Toolbar tbMonitoredLocationDetails,
      @NonNull TextView txtvMonitoredLocationDetailsTitle) {
    this.rootView = rootView;
    this.flMonitoredLocationDetailAct = flMonitoredLocationDetailAct;
    this.llMonitoredLocationDetailAct = llMonitoredLocationDetailAct;
    this.tbMonitoredLocationDetails = tbMonitoredLocationDetails;
    this.txtvMonitoredLocationDetailsTitle = txtvMonitoredLocationDetailsTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitoredLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitoredLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by the addView call below,
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_monitored_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitoredLocationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for error reporting: with both the FrameLayout and the title missing, only
      // fl_monitored_location_detail_act is named.
      id = R.id.fl_monitored_location_detail_act;
      FrameLayout flMonitoredLocationDetailAct = ViewBindings.findChildViewById(rootView, id);
      if (flMonitoredLocationDetailAct == null) {
        break missingId;
      }

      id = R.id.ll_monitored_location_detail_act;
      LinearLayout llMonitoredLocationDetailAct = ViewBindings.findChildViewById(rootView, id);
      if (llMonitoredLocationDetailAct == null) {
        break missingId;
      }

      id = R.id.tb_monitored_location_details;
      Toolbar tbMonitoredLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tbMonitoredLocationDetails == null) {
        break missingId;
      }

      id = R.id.txtv_monitored_location_details_title;
      TextView txtvMonitoredLocationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvMonitoredLocationDetailsTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type fails
      // here even when all four views were found.
      return new ActivityMonitoredLocationDetailsBinding((ConstraintLayout) rootView,
          flMonitoredLocationDetailAct, llMonitoredLocationDetailAct, tbMonitoredLocationDetails,
          txtvMonitoredLocationDetailsTitle);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
