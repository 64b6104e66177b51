/*
 * Binds the button_product_selection_plan layout, a LinearLayout root with one Button, exposing
 * the button as the typed field planButton. Inflation hands the root to bind, which looks up the
 * button by id and builds the binding, or throws naming the missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonProductSelectionPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button planButton;

  private ButtonProductSelectionPlanBinding(@NonNull LinearLayout rootView,
      @NonNull Button planButton) {
    this.rootView = rootView;
    this.planButton = planButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProductSelectionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent, when present, only contributes layout params; the
   * root is attached afterwards only when attachToParent is true, and a null parent then fails at
   * addView.
   */
  @NonNull
  public static ButtonProductSelectionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_product_selection_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * planButton is the single required child, and the root must be a LinearLayout for the cast in
   * the constructor call, otherwise ClassCastException replaces the missing-view error.
   */
  @NonNull
  public static ButtonProductSelectionPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.planButton;
      Button planButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (planButton == null) {
        break missingId;
      }

      return new ButtonProductSelectionPlanBinding((LinearLayout) rootView, planButton);
    }
    // The message carries the resource name of planButton's id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
