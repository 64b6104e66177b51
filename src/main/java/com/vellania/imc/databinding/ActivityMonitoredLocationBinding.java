/*
 * Binds the two child views of the activity_monitored_location layout, a RecyclerView and a
 * Toolbar, under a ConstraintLayout root. inflate inflates the layout and passes the root to bind,
 * which looks up both ids in order and builds the binding only when both are found.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityMonitoredLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMonitoredLocationItems;

  @NonNull
  public final Toolbar tbMonitoredLocationAct;

  private ActivityMonitoredLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMonitoredLocationItems, @NonNull Toolbar tbMonitoredLocationAct) {
    this.rootView = rootView;
    this.rvMonitoredLocationItems = rvMonitoredLocationItems;
    this.tbMonitoredLocationAct = tbMonitoredLocationAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitoredLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitoredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment, when asked for, is done by addView; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_monitored_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitoredLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The list is checked first, so if both views are missing only rv_monitored_location_items
      // appears in the exception.
      id = R.id.rv_monitored_location_items;
      RecyclerView rvMonitoredLocationItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMonitoredLocationItems == null) {
        break missingId;
      }

      id = R.id.tb_monitored_location_act;
      Toolbar tbMonitoredLocationAct = ViewBindings.findChildViewById(rootView, id);
      if (tbMonitoredLocationAct == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the lookups never inspect
      // the root itself.
      return new ActivityMonitoredLocationBinding((ConstraintLayout) rootView,
          rvMonitoredLocationItems, tbMonitoredLocationAct);
    }
    // id still holds whichever lookup failed when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
