/*
 * Binds the framelayout_loading layout, whose only bound view is its FrameLayout root. bind checks
 * that root for null and casts it, then stores it as both the private root and the public
 * flLoading, so both refer to the same object.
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

public final class FramelayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  private FramelayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays unattached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.framelayout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutLoadingBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding holding null references could
    // be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flLoading = (FrameLayout) rootView;

    return new FramelayoutLoadingBinding((FrameLayout) rootView, flLoading);
  }
}
