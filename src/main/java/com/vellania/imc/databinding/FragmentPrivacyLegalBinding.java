/*
 * Gives typed access to the fragment_privacy_legal layout: a toolbar, its title text view and a
 * CustomWebView. Both inflate overloads build the tree and hand its root to bind. bind finds the
 * three children in order and either builds the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;
import com.vellania.imc.webview.CustomWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPrivacyLegalBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Toolbar tbPrivacyLegalFragment;

@NonNull
public final TextView tbPrivacyLegalTitle;

/**
 * Declared as CustomWebView, so the view under wvDocument in the layout must be that class, or
 * bind fails with a ClassCastException.
 */
@NonNull
public final CustomWebView wvDocument;

private FragmentPrivacyLegalBinding(@NonNull ConstraintLayout rootView,
    @NonNull Toolbar tbPrivacyLegalFragment, @NonNull TextView tbPrivacyLegalTitle,
    @NonNull CustomWebView wvDocument) {
  this.rootView = rootView;
  this.tbPrivacyLegalFragment = tbPrivacyLegalFragment;
  this.tbPrivacyLegalTitle = tbPrivacyLegalTitle;
  this.wvDocument = wvDocument;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentPrivacyLegalBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPrivacyLegalBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params here; attaching is done by hand below and then needs a
  // non-null parent.
  View root = inflater.inflate(R.layout.fragment_privacy_legal, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentPrivacyLegalBinding bind(@NonNull View rootView) {
  // id keeps the last looked-up view id so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.tbPrivacyLegalFragment;
    Toolbar tbPrivacyLegalFragment = ViewBindings.findChildViewById(rootView, id);
    if (tbPrivacyLegalFragment == null) {
      break missingId;
    }

    id = R.id.tbPrivacyLegalTitle;
    TextView tbPrivacyLegalTitle = ViewBindings.findChildViewById(rootView, id);
    if (tbPrivacyLegalTitle == null) {
      break missingId;
    }

    id = R.id.wvDocument;
    CustomWebView wvDocument = ViewBindings.findChildViewById(rootView, id);
    if (wvDocument == null) {
      break missingId;
    }

    // Reached only when all three lookups succeed; the layout's root must be a ConstraintLayout
    // for this cast to pass.
    return new FragmentPrivacyLegalBinding((ConstraintLayout) rootView, tbPrivacyLegalFragment,
        tbPrivacyLegalTitle, wvDocument);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
