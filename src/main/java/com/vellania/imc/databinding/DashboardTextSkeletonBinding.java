/*
 * Binds the dashboard_text_skeleton layout, keeping only its ConstraintLayout root, since no child
 * views are exposed. inflate hands the root to bind, which checks it for null and casts it.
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

public final class DashboardTextSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardTextSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTextSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only sets layout params while inflating; the root joins the parent only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DashboardTextSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_text_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are resolved here, so bind only guards against a null rootView and depends on
   * the root being a ConstraintLayout for the cast.
   */
  @NonNull
  public static DashboardTextSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardTextSkeletonBinding((ConstraintLayout) rootView);
  }
}
