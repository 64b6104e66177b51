/*
 * Binds the dashboard_paragraph_skeleton layout, exposing only its ConstraintLayout root, with no
 * child views. Both inflate overloads feed the inflated root to bind, which rejects null and casts
 * the view.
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

public final class DashboardParagraphSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardParagraphSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardParagraphSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and attached by hand only when attachToParent is true; a null
   * parent is fine unless attaching is requested.
   */
  @NonNull
  public static DashboardParagraphSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_paragraph_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are resolved, so the only errors are NullPointerException for a null rootView and
   * ClassCastException when the root is not a ConstraintLayout.
   */
  @NonNull
  public static DashboardParagraphSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardParagraphSkeletonBinding((ConstraintLayout) rootView);
  }
}
