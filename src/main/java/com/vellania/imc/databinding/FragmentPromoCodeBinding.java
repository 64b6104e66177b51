/*
 * Binds the fragment_promo_code layout, rooted at a FrameLayout, to two buttons, three linear
 * layouts, a relative layout and a RecyclerView. Callers inflate through either overload, which
 * hands the new root to bind. bind resolves the seven ids in field order and stops at the first
 * one not found, throwing a NullPointerException that names it. As a result, a returned binding
 * has every field non-null.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPromoCodeBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final Button btnPromoCodeCta;

@NonNull
public final Button btnPromoCodePlanDetails;

@NonNull
public final LinearLayout llPromoCodeCtaContainer;

@NonNull
public final LinearLayout llPromoCodeServices;

@NonNull
public final LinearLayout llPromoCodeValidPartners;

@NonNull
public final RelativeLayout rlPromoCodeService;

@NonNull
public final RecyclerView rvPromoCode;

/**
 * The three LinearLayout arguments and the two Button arguments share types, so the order here
 * must match bind's call exactly; the compiler would not catch a swap.
 */
private FragmentPromoCodeBinding(@NonNull FrameLayout rootView,
    @NonNull Button btnPromoCodeCta, @NonNull Button btnPromoCodePlanDetails,
    @NonNull LinearLayout llPromoCodeCtaContainer, @NonNull LinearLayout llPromoCodeServices,
    @NonNull LinearLayout llPromoCodeValidPartners, @NonNull RelativeLayout rlPromoCodeService,
    @NonNull RecyclerView rvPromoCode) {
  this.rootView = rootView;
  this.btnPromoCodeCta = btnPromoCodeCta;
  this.btnPromoCodePlanDetails = btnPromoCodePlanDetails;
  this.llPromoCodeCtaContainer = llPromoCodeCtaContainer;
  this.llPromoCodeServices = llPromoCodeServices;
  this.llPromoCodeValidPartners = llPromoCodeValidPartners;
  this.rlPromoCodeService = rlPromoCodeService;
  this.rvPromoCode = rvPromoCode;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent only shapes the root's layout params here; attaching happens below by hand and needs a
  // non-null parent.
  View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
  // id keeps the last looked-up view id so a missing view can be reported by name.
  int id;
  missingId: {
    // For example, if the layout kept both buttons and llPromoCodeCtaContainer but dropped
    // llPromoCodeServices, the first three lookups pass. id is then left as
    // R.id.llPromoCodeServices, and the message names that view.
    id = R.id.btnPromoCodeCta;
    Button btnPromoCodeCta = ViewBindings.findChildViewById(rootView, id);
    if (btnPromoCodeCta == null) {
      break missingId;
    }

    id = R.id.btnPromoCodePlanDetails;
    Button btnPromoCodePlanDetails = ViewBindings.findChildViewById(rootView, id);
    if (btnPromoCodePlanDetails == null) {
      break missingId;
    }

    id = R.id.llPromoCodeCtaContainer;
    LinearLayout llPromoCodeCtaContainer = ViewBindings.findChildViewById(rootView, id);
    if (llPromoCodeCtaContainer == null) {
      break missingId;
    }

    id = R.id.llPromoCodeServices;
    LinearLayout llPromoCodeServices = ViewBindings.findChildViewById(rootView, id);
    if (llPromoCodeServices == null) {
      break missingId;
    }

    id = R.id.llPromoCodeValidPartners;
    LinearLayout llPromoCodeValidPartners = ViewBindings.findChildViewById(rootView, id);
    if (llPromoCodeValidPartners == null) {
      break missingId;
    }

    id = R.id.rlPromoCodeService;
    RelativeLayout rlPromoCodeService = ViewBindings.findChildViewById(rootView, id);
    if (rlPromoCodeService == null) {
      break missingId;
    }

    id = R.id.rvPromoCode;
    // Assigned straight to a RecyclerView, so a view of another class under this id throws
    // ClassCastException rather than the missing-view error.
    RecyclerView rvPromoCode = ViewBindings.findChildViewById(rootView, id);
    if (rvPromoCode == null) {
      break missingId;
    }

    // Reached only after all seven lookups succeed; the layout's root must be a FrameLayout for
    // this cast.
    return new FragmentPromoCodeBinding((FrameLayout) rootView, btnPromoCodeCta,
        btnPromoCodePlanDetails, llPromoCodeCtaContainer, llPromoCodeServices,
        llPromoCodeValidPartners, rlPromoCodeService, rvPromoCode);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // The exception is unchecked, so a dropped id surfaces as soon as bind runs, not when a field is
  // first used.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
