/*
 * Binds activity_launch, whose FrameLayout root doubles as the content frame, to typed fields, and
 * wraps an included child layout in its own FailureViewBinding. bind first finds the included view
 * and hands it to FailureViewBinding.bind, then finds the splash image. Any id that matches no
 * view causes a NullPointerException naming it.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a plain view, so the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final FailureViewBinding failureView;

  @NonNull
  public final FrameLayout flLaunchContent;

  @NonNull
  public final ImageView imgSplashImage;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull FailureViewBinding failureView, @NonNull FrameLayout flLaunchContent,
      @NonNull ImageView imgSplashImage) {
    this.rootView = rootView;
    this.failureView = failureView;
    this.flLaunchContent = flLaunchContent;
    this.imgSplashImage = imgSplashImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.failure_view;
      // Typed as plain View because only FailureViewBinding.bind below needs it, and it does its
      // own lookups on the children.
      View failureView = ViewBindings.findChildViewById(rootView, id);
      if (failureView == null) {
        break missingId;
      }
      // Runs before the splash image lookup, so anything this call throws for the included layout
      // comes first.
      FailureViewBinding binding_failureView = FailureViewBinding.bind(failureView);

      // No lookup is needed, because the root itself is this frame, so flLaunchContent and
      // getRoot() return the same object.
      FrameLayout flLaunchContent = (FrameLayout) rootView;

      id = R.id.img_splash_image;
      ImageView imgSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashImage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flLaunchContent, since both refer
      // to the same view.
      return new ActivityLaunchBinding((FrameLayout) rootView, binding_failureView, flLaunchContent,
          imgSplashImage);
    }
    // id names whichever of failure_view or img_splash_image was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
