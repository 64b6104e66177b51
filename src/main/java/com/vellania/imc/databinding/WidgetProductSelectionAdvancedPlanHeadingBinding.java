/*
 * Binds the advanced plan heading, a ConstraintLayout with a divider, frequency, an icon and its
 * frame container, a name, and a price with its own container. inflate builds the tree and calls
 * bind, which looks up seven children by id in a fixed order and throws a NullPointerException
 * naming the first one absent. The eighth reference, planContainer, is the root view itself rather
 * than a looked-up child.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class WidgetProductSelectionAdvancedPlanHeadingBinding implements ViewBinding {
  /**
   * The same object as planContainer, since both are set from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View advancedDivider;

  @NonNull
  public final TextView advancedFrequency;

  @NonNull
  public final ImageView advancedIcon;

  @NonNull
  public final FrameLayout advancedIconContainer;

  @NonNull
  public final TextView advancedName;

  @NonNull
  public final TextView advancedPrice;

  @NonNull
  public final LinearLayout advancedPriceContainer;

  /**
   * Not resolved by id: bind casts the root into this field, so it is non-null whenever the
   * binding exists, and changes made through it are changes to getRoot().
   */
  @NonNull
  public final ConstraintLayout planContainer;

  private WidgetProductSelectionAdvancedPlanHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View advancedDivider, @NonNull TextView advancedFrequency,
      @NonNull ImageView advancedIcon, @NonNull FrameLayout advancedIconContainer,
      @NonNull TextView advancedName, @NonNull TextView advancedPrice,
      @NonNull LinearLayout advancedPriceContainer, @NonNull ConstraintLayout planContainer) {
    this.rootView = rootView;
    this.advancedDivider = advancedDivider;
    this.advancedFrequency = advancedFrequency;
    this.advancedIcon = advancedIcon;
    this.advancedIconContainer = advancedIconContainer;
    this.advancedName = advancedName;
    this.advancedPrice = advancedPrice;
    this.advancedPriceContainer = advancedPriceContainer;
    this.planContainer = planContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductSelectionAdvancedPlanHeadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductSelectionAdvancedPlanHeadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true needs a non-null parent
    // because the root is then added with addView.
    View root = inflater.inflate(R.layout.widget_product_selection_advanced_plan_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductSelectionAdvancedPlanHeadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run from advanced_divider to advanced_price_container; if only advanced_icon is
    // missing, divider and frequency are found, id is left at advanced_icon, and the error names
    // it.
    missingId: {
      id = R.id.advanced_divider;
      View advancedDivider = ViewBindings.findChildViewById(rootView, id);
      if (advancedDivider == null) {
        break missingId;
      }

      id = R.id.advanced_frequency;
      TextView advancedFrequency = ViewBindings.findChildViewById(rootView, id);
      if (advancedFrequency == null) {
        break missingId;
      }

      id = R.id.advanced_icon;
      ImageView advancedIcon = ViewBindings.findChildViewById(rootView, id);
      if (advancedIcon == null) {
        break missingId;
      }

      id = R.id.advanced_icon_container;
      FrameLayout advancedIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedIconContainer == null) {
        break missingId;
      }

      id = R.id.advanced_name;
      TextView advancedName = ViewBindings.findChildViewById(rootView, id);
      if (advancedName == null) {
        break missingId;
      }

      id = R.id.advanced_price;
      TextView advancedPrice = ViewBindings.findChildViewById(rootView, id);
      if (advancedPrice == null) {
        break missingId;
      }

      id = R.id.advanced_price_container;
      LinearLayout advancedPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedPriceContainer == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already in hand; a root that is not
      // a ConstraintLayout throws ClassCastException here, before the constructor call.
      ConstraintLayout planContainer = (ConstraintLayout) rootView;

      // rootView and planContainer receive the same reference.
      return new WidgetProductSelectionAdvancedPlanHeadingBinding((ConstraintLayout) rootView,
          advancedDivider, advancedFrequency, advancedIcon, advancedIconContainer, advancedName,
          advancedPrice, advancedPriceContainer, planContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
