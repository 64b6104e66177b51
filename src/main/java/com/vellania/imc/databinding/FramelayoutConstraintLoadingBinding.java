/*
 * Binds the framelayout_constraint_loading layout, whose FrameLayout root has no children looked
 * up. bind only checks the root for null and casts it. It then stores the root twice, as the
 * private root and as the public rootLayout, so rootLayout and getRoot() are the same object.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellania.imc.R;

public final class FramelayoutConstraintLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  private FramelayoutConstraintLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutConstraintLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutConstraintLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only when attachToParent is
    // true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.framelayout_constraint_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutConstraintLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new FramelayoutConstraintLoadingBinding((FrameLayout) rootView, rootLayout);
  }
}
