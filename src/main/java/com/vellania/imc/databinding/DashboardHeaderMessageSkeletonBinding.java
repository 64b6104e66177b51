/*
 * Binds the dashboard_header_message_skeleton layout, which exposes no child views, so the binding
 * holds only its ConstraintLayout root. inflate passes the root straight to bind, which checks it
 * for null, casts it and wraps it.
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

public final class DashboardHeaderMessageSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardHeaderMessageSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHeaderMessageSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. If attachToParent is true the root is
   * added to it afterwards, which needs a non-null parent.
   */
  @NonNull
  public static DashboardHeaderMessageSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_header_message_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups, bind can fail in only two ways: a null rootView, which throws
   * NullPointerException naming the argument, or a root that is not a ConstraintLayout, which
   * throws ClassCastException.
   */
  @NonNull
  public static DashboardHeaderMessageSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardHeaderMessageSkeletonBinding((ConstraintLayout) rootView);
  }
}
