/*
 * Binds the plain plan heading, a ConstraintLayout with description, divider, frequency, name and
 * price views. inflate builds the layout and passes it to bind, which resolves the five children
 * by id and throws a NullPointerException naming the first missing id. planContainer is the root
 * itself, so it and getRoot() refer to the same layout.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class WidgetProductSelectionPlanHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView name;

  /**
   * Set from the root in bind rather than found by id, so it can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout planContainer;

  @NonNull
  public final TextView price;

  private WidgetProductSelectionPlanHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull View divider, @NonNull TextView frequency,
      @NonNull TextView name, @NonNull ConstraintLayout planContainer, @NonNull TextView price) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.frequency = frequency;
    this.name = name;
    this.planContainer = planContainer;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductSelectionPlanHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductSelectionPlanHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_product_selection_plan_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductSelectionPlanHeadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The order is description, divider, frequency, name, price; a layout missing only price
    // passes the first four lookups and reports price.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root between the name and price lookups; id still holds R.id.name here, but
      // no break follows this step, so that value is never reported for it, and a root that is not
      // a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout planContainer = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new WidgetProductSelectionPlanHeadingBinding((ConstraintLayout) rootView, description,
          divider, frequency, name, planContainer, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
