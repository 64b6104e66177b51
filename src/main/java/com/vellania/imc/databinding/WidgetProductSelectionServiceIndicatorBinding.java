/*
 * Binds a service indicator row, a ConstraintLayout with an image and a service name. inflate
 * produces the tree and calls bind, which locates the image and then the name and throws a
 * NullPointerException naming the first id it cannot find. The service_name id is the same one
 * WidgetPlanServicesDetailsBinding looks up for its own name view.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class WidgetProductSelectionServiceIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView presentImage;

  @NonNull
  public final TextView serviceName;

  private WidgetProductSelectionServiceIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView presentImage, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.presentImage = presentImage;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductSelectionServiceIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductSelectionServiceIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; when attachToParent is true, addView
    // attaches it and the parent must not be null.
    View root = inflater.inflate(R.layout.widget_product_selection_service_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductSelectionServiceIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // present_image is checked first, so it is the one reported if both views are absent.
    missingId: {
      id = R.id.present_image;
      ImageView presentImage = ViewBindings.findChildViewById(rootView, id);
      if (presentImage == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here.
      return new WidgetProductSelectionServiceIndicatorBinding((ConstraintLayout) rootView,
          presentImage, serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
