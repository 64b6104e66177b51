/*
 * Binds the dashboard_large_widget_skeleton layout, whose binding carries only the root
 * ConstraintLayout and no child fields. inflate parses the layout and hands the root to bind,
 * which null-checks and casts it.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;

public final class DashboardLargeWidgetSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardLargeWidgetSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLargeWidgetSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent adds the root to parent only after inflation, so true with a null parent fails
   * at addView; otherwise the parent only shapes layout params.
   */
  @NonNull
  public static DashboardLargeWidgetSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_large_widget_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no id lookups, so the checks here are only a non-null rootView and a cast that requires
   * the layout's root to be a ConstraintLayout.
   */
  @NonNull
  public static DashboardLargeWidgetSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardLargeWidgetSkeletonBinding((ConstraintLayout) rootView);
  }
}
