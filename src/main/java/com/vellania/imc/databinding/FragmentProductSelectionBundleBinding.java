/*
 * Binds the fragment_product_selection_bundle layout, whose root is a ScrollView, exposing
 * buttonViewPlanDetail and two linear layouts as final fields. inflate builds the tree and calls
 * bind. bind looks up buttonViewPlanDetail, innerBundleLayout and outerBundleLayout in that order
 * and throws a NullPointerException naming the first one absent.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductSelectionBundleBinding implements ViewBinding {
/**
 * Typed as ScrollView, so getRoot hands callers the scroll container itself.
 */
@NonNull
private final ScrollView rootView;

@NonNull
public final Button buttonViewPlanDetail;

@NonNull
public final LinearLayout innerBundleLayout;

@NonNull
public final LinearLayout outerBundleLayout;

/**
 * innerBundleLayout and outerBundleLayout share the LinearLayout type, so their order must match
 * the call in bind; a swap would compile and cross the two fields.
 */
private FragmentProductSelectionBundleBinding(@NonNull ScrollView rootView,
    @NonNull Button buttonViewPlanDetail, @NonNull LinearLayout innerBundleLayout,
    @NonNull LinearLayout outerBundleLayout) {
  this.rootView = rootView;
  this.buttonViewPlanDetail = buttonViewPlanDetail;
  this.innerBundleLayout = innerBundleLayout;
  this.outerBundleLayout = outerBundleLayout;
}

@Override
@NonNull
public ScrollView getRoot() {
  return rootView;
}

@NonNull
public static FragmentProductSelectionBundleBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentProductSelectionBundleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is never passed to the inflater; when it is true, parent must be non-null
  // because addView is called on it before binding.
  View root = inflater.inflate(R.layout.fragment_product_selection_bundle, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentProductSelectionBundleBinding bind(@NonNull View rootView) {
  // id keeps the last looked-up view id so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.buttonViewPlanDetail;
    Button buttonViewPlanDetail = ViewBindings.findChildViewById(rootView, id);
    if (buttonViewPlanDetail == null) {
      break missingId;
    }

    id = R.id.innerBundleLayout;
    LinearLayout innerBundleLayout = ViewBindings.findChildViewById(rootView, id);
    if (innerBundleLayout == null) {
      break missingId;
    }

    id = R.id.outerBundleLayout;
    LinearLayout outerBundleLayout = ViewBindings.findChildViewById(rootView, id);
    if (outerBundleLayout == null) {
      break missingId;
    }

    // Reached only after all three lookups find a view; the root passed to bind must be a
    // ScrollView, or this cast throws.
    return new FragmentProductSelectionBundleBinding((ScrollView) rootView, buttonViewPlanDetail,
        innerBundleLayout, outerBundleLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
