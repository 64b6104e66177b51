/*
 * Wraps the root LinearLayout of widget_enrollmenttoggle. The binding holds no child views, so
 * bind performs no id lookups and only checks and casts the root.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentara.R;

import androidx.viewbinding.ViewBinding;

public final class WidgetEnrollmenttoggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static WidgetEnrollmenttoggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnrollmenttoggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_enrollmenttoggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
    return bind(root);
  }

  @NonNull
  public static WidgetEnrollmenttoggleBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, null is checked directly and reported under the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new WidgetEnrollmenttoggleBinding((LinearLayout) rootView);
  }

  private WidgetEnrollmenttoggleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }
}
