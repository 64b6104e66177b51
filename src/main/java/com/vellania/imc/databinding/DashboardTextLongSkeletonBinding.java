/*
 * Binds the dashboard_text_long_skeleton layout and keeps just its ConstraintLayout root, since no
 * child views are exposed. inflate hands the root to bind, which validates it as non-null and
 * casts it.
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

public final class DashboardTextLongSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardTextLongSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTextLongSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params during inflation; adding to it happens only when attachToParent
   * is true, and a null parent then fails at addView.
   */
  @NonNull
  public static DashboardTextLongSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_text_long_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Without child lookups, bind only guards against a null rootView and relies on the root being a
   * ConstraintLayout for the cast.
   */
  @NonNull
  public static DashboardTextLongSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardTextLongSkeletonBinding((ConstraintLayout) rootView);
  }
}
