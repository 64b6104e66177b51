/*
 * Holds typed references into the dashboard_toolbar_skeleton layout: its ConstraintLayout root and
 * one required DashboardProfileIconTextView child. Both inflate overloads build the view tree with
 * LayoutInflater and pass it to bind. bind looks the child up by id, then either builds the
 * binding or throws NullPointerException naming the id it could not find.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.widgets.DashboardProfileIconTextView;

public final class DashboardToolbarSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashboardProfileIconTextView txtvDashboardFrameToolbarSkeleton;

  private DashboardToolbarSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardProfileIconTextView txtvDashboardFrameToolbarSkeleton) {
    this.rootView = rootView;
    this.txtvDashboardFrameToolbarSkeleton = txtvDashboardFrameToolbarSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardToolbarSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardToolbarSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Here parent only supplies layout params, and the
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dashboard_toolbar_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardToolbarSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      DashboardProfileIconTextView txtvDashboardFrameToolbarSkeleton = ViewBindings.findChildViewById(rootView, R.id.txtvDashboardFrameToolbarSkeleton);
      if (txtvDashboardFrameToolbarSkeleton == null) {
        id = R.id.txtvDashboardFrameToolbarSkeleton;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new DashboardToolbarSkeletonBinding((ConstraintLayout) rootView,
          txtvDashboardFrameToolbarSkeleton);
    }
    // Only the break reaches this point, so id is always assigned here; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
