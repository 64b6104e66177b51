/*
 * Binds the fragment_score_model_info_dialog layout, rooted at a CardView, to a close image button
 * and the txtvScoreModelFragBody and txtvScoreModelFragTitle text views. inflate builds the tree
 * and calls bind. bind resolves the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing view.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScoreModelInfoDialogBinding implements ViewBinding {
/**
 * Typed as CardView, so getRoot returns the card itself, and bind requires the layout's root to be
 * one.
 */
@NonNull
private final CardView rootView;

@NonNull
public final ImageButton imgcScoreModelFragClose;

@NonNull
public final TextView txtvScoreModelFragBody;

@NonNull
public final TextView txtvScoreModelFragTitle;

/**
 * The two TextView arguments come body first, then title, matching the call in bind; swapping them
 * would compile and cross the fields.
 */
private FragmentScoreModelInfoDialogBinding(@NonNull CardView rootView,
    @NonNull ImageButton imgcScoreModelFragClose, @NonNull TextView txtvScoreModelFragBody,
    @NonNull TextView txtvScoreModelFragTitle) {
  this.rootView = rootView;
  this.imgcScoreModelFragClose = imgcScoreModelFragClose;
  this.txtvScoreModelFragBody = txtvScoreModelFragBody;
  this.txtvScoreModelFragTitle = txtvScoreModelFragTitle;
}

@Override
@NonNull
public CardView getRoot() {
  return rootView;
}

@NonNull
public static FragmentScoreModelInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentScoreModelInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params; when attachToParent is true, it must be non-null for
  // the addView below.
  View root = inflater.inflate(R.layout.fragment_score_model_info_dialog, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentScoreModelInfoDialogBinding bind(@NonNull View rootView) {
  // id keeps the last looked-up view id so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.imgcScoreModelFragClose;
    ImageButton imgcScoreModelFragClose = ViewBindings.findChildViewById(rootView, id);
    if (imgcScoreModelFragClose == null) {
      break missingId;
    }

    id = R.id.txtvScoreModelFragBody;
    TextView txtvScoreModelFragBody = ViewBindings.findChildViewById(rootView, id);
    if (txtvScoreModelFragBody == null) {
      break missingId;
    }

    id = R.id.txtvScoreModelFragTitle;
    TextView txtvScoreModelFragTitle = ViewBindings.findChildViewById(rootView, id);
    if (txtvScoreModelFragTitle == null) {
      break missingId;
    }

    // Reached only when all three lookups succeed; a root that is not a CardView throws
    // ClassCastException here.
    return new FragmentScoreModelInfoDialogBinding((CardView) rootView, imgcScoreModelFragClose,
        txtvScoreModelFragBody, txtvScoreModelFragTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // Unchecked, so a layout missing any of the three ids fails as soon as bind runs.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
