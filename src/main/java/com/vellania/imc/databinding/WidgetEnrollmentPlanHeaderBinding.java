/*
 * Binds a plan header laid out in a ConstraintLayout and gives direct references to its name,
 * price and plus-tax text views. inflate builds the layout and hands it to bind, which resolves
 * the three children in order and throws a NullPointerException naming the first absent id instead
 * of returning a partial binding.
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

public final class WidgetEnrollmentPlanHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView plusTax;

  private WidgetEnrollmentPlanHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planName, @NonNull TextView planPrice, @NonNull TextView plusTax) {
    this.rootView = rootView;
    this.planName = planName;
    this.planPrice = planPrice;
    this.plusTax = plusTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnrollmentPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEnrollmentPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.widget_enrollment_plan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEnrollmentPlanHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Checks run plan_name, plan_price, plus_tax; if only plus_tax is missing, the first two
    // lookups succeed and id is left at plus_tax when the block is exited.
    missingId: {
      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_price;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.plus_tax;
      TextView plusTax = ViewBindings.findChildViewById(rootView, id);
      if (plusTax == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type raises ClassCastException
      // rather than the missing-view error.
      return new WidgetEnrollmentPlanHeaderBinding((ConstraintLayout) rootView, planName, planPrice,
          plusTax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
