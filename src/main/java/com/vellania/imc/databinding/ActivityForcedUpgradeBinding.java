/*
 * Binds the ConstraintLayout root of activity_forced_upgrade and four of its children, two text
 * views, an image and a button, to typed fields. inflate builds the tree and calls bind. bind
 * finds each child by id and constructs the holder only if all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityForcedUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button updateButton;

  /**
   * Private, so a holder can only be made by bind after every view has been found; bodyView and
   * titleView share a type, so their order matters.
   */
  private ActivityForcedUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyView, @NonNull ImageView imageView, @NonNull TextView titleView,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForcedUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForcedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root, with layout params built for
    // parent when parent is non-null.
    View root = inflater.inflate(R.layout.activity_forced_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForcedUpgradeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks to the throw after this block; the return inside is the
    // only way out without an exception.
    missingId: {
      id = R.id.body_view;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is handed a view whose root
      // is another type.
      return new ActivityForcedUpgradeBinding((ConstraintLayout) rootView, bodyView, imageView,
          titleView, updateButton);
    }
    // The name has the form package:id/entry, e.g. one ending in id/update_button if the button
    // was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
