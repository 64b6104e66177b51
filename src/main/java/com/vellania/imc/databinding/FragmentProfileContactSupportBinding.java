/*
 * Binds the fragment_profile_contact_support layout, rooted at a FrameLayout, to final fields for
 * a ConstraintLayout and four text views. These include txtvSupportActCallUs and
 * txtvSupportActEmailUs. inflate creates the tree and calls bind, which resolves each id in field
 * order. bind either returns a binding with every field filled or throws a NullPointerException
 * naming the first missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileContactSupportBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

/**
 * Bound as a ConstraintLayout, so the layout must declare a ConstraintLayout under this id;
 * another view class throws ClassCastException in bind.
 */
@NonNull
public final ConstraintLayout linearLayout2;

@NonNull
public final TextView tvProfileContactDetail;

@NonNull
public final TextView tvProfileContactTitle;

@NonNull
public final TextView txtvSupportActCallUs;

@NonNull
public final TextView txtvSupportActEmailUs;

/**
 * Four of the arguments are TextViews, so their order has to match the call in bind; swapping two
 * would compile and silently point fields at the wrong views.
 */
private FragmentProfileContactSupportBinding(@NonNull FrameLayout rootView,
    @NonNull ConstraintLayout linearLayout2, @NonNull TextView tvProfileContactDetail,
    @NonNull TextView tvProfileContactTitle, @NonNull TextView txtvSupportActCallUs,
    @NonNull TextView txtvSupportActEmailUs) {
  this.rootView = rootView;
  this.linearLayout2 = linearLayout2;
  this.tvProfileContactDetail = tvProfileContactDetail;
  this.tvProfileContactTitle = tvProfileContactTitle;
  this.txtvSupportActCallUs = txtvSupportActCallUs;
  this.txtvSupportActEmailUs = txtvSupportActEmailUs;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentProfileContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentProfileContactSupportBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout params without attaching; if attachToParent is true, it must be
  // non-null for the addView below.
  View root = inflater.inflate(R.layout.fragment_profile_contact_support, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentProfileContactSupportBinding bind(@NonNull View rootView) {
  // id keeps the last looked-up view id so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.linearLayout2;
    ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
    if (linearLayout2 == null) {
      break missingId;
    }

    // For example, if linearLayout2 is found but tvProfileContactDetail is not, id is left as
    // R.id.tvProfileContactDetail and the thrown message names that view.
    id = R.id.tvProfileContactDetail;
    TextView tvProfileContactDetail = ViewBindings.findChildViewById(rootView, id);
    if (tvProfileContactDetail == null) {
      break missingId;
    }

    id = R.id.tvProfileContactTitle;
    TextView tvProfileContactTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvProfileContactTitle == null) {
      break missingId;
    }

    id = R.id.txtvSupportActCallUs;
    TextView txtvSupportActCallUs = ViewBindings.findChildViewById(rootView, id);
    if (txtvSupportActCallUs == null) {
      break missingId;
    }

    id = R.id.txtvSupportActEmailUs;
    TextView txtvSupportActEmailUs = ViewBindings.findChildViewById(rootView, id);
    if (txtvSupportActEmailUs == null) {
      break missingId;
    }

    // Reached only when all five lookups succeed; the cast needs the layout's root to be a
    // FrameLayout.
    return new FragmentProfileContactSupportBinding((FrameLayout) rootView, linearLayout2,
        tvProfileContactDetail, tvProfileContactTitle, txtvSupportActCallUs, txtvSupportActEmailUs);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
