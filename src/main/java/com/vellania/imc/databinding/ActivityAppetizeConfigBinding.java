/*
 * Binds the Appetize config layout, whose only required child is a FrameLayout content container.
 * inflate builds the layout and delegates to bind, which throws if that container is missing.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

@SuppressWarnings("CanBeFinal")
public final class ActivityAppetizeConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAppetizeConfigContent;

  @NonNull
  public static ActivityAppetizeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppetizeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a requested attach is done by addView afterwards, so bind still
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_appetize_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityAppetizeConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAppetizeConfigContent) {
    this.rootView = rootView;
    this.flAppetizeConfigContent = flAppetizeConfigContent;
  }

  @NonNull
  public static ActivityAppetizeConfigBinding bind(@NonNull View rootView) {
    int id;
    // With a single child there is only one lookup, so any failure reports the resource name of
    // flAppetizeConfigContent.
    missingId: {
      id = R.id.flAppetizeConfigContent;
      FrameLayout flAppetizeConfigContent = ViewBindings.findChildViewById(rootView, R.id.flAppetizeConfigContent);
      if (flAppetizeConfigContent == null) {
        break missingId;
      }

      // rootView is cast, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityAppetizeConfigBinding((ConstraintLayout) rootView, flAppetizeConfigContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
