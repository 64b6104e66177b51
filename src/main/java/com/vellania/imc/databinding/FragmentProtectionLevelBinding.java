/*
 * Binds the fragment_protection_level layout, rooted at a FrameLayout. It exposes an icon, a
 * linear layout, a text view and two TextSwitchers as final fields. inflate builds the tree and
 * calls bind, which checks the five ids in field order. bind throws a NullPointerException naming
 * the first absent id, so a returned binding never holds a null field.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProtectionLevelBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final ImageView imgvProtectionLevelIcon;

@NonNull
public final LinearLayout llProtectionLevel;

/**
 * Bound as a TextSwitcher, so the layout must use that class here. This field and
 * txtvProtectionLevelHeader are the switchers, while txtvProtectionLevel is a plain TextView.
 */
@NonNull
public final TextSwitcher lockUnlockBulletList;

@NonNull
public final TextView txtvProtectionLevel;

@NonNull
public final TextSwitcher txtvProtectionLevelHeader;

/**
 * lockUnlockBulletList and txtvProtectionLevelHeader share the TextSwitcher type, so their order
 * must match the call in bind, or the two fields would silently point at each other's views.
 */
private FragmentProtectionLevelBinding(@NonNull FrameLayout rootView,
    @NonNull ImageView imgvProtectionLevelIcon, @NonNull LinearLayout llProtectionLevel,
    @NonNull TextSwitcher lockUnlockBulletList, @NonNull TextView txtvProtectionLevel,
    @NonNull TextSwitcher txtvProtectionLevelHeader) {
  this.rootView = rootView;
  this.imgvProtectionLevelIcon = imgvProtectionLevelIcon;
  this.llProtectionLevel = llProtectionLevel;
  this.lockUnlockBulletList = lockUnlockBulletList;
  this.txtvProtectionLevel = txtvProtectionLevel;
  this.txtvProtectionLevelHeader = txtvProtectionLevelHeader;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentProtectionLevelBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentProtectionLevelBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater never attaches; with attachToParent true, parent must be non-null for addView.
  View root = inflater.inflate(R.layout.fragment_protection_level, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentProtectionLevelBinding bind(@NonNull View rootView) {
  // id keeps the last looked-up view id so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.imgvProtectionLevelIcon;
    ImageView imgvProtectionLevelIcon = ViewBindings.findChildViewById(rootView, id);
    if (imgvProtectionLevelIcon == null) {
      break missingId;
    }

    id = R.id.llProtectionLevel;
    LinearLayout llProtectionLevel = ViewBindings.findChildViewById(rootView, id);
    if (llProtectionLevel == null) {
      break missingId;
    }

    id = R.id.lockUnlockBulletList;
    // Assigned straight to a TextSwitcher, so a view of another class under this id throws
    // ClassCastException here instead of taking the missing-view path.
    TextSwitcher lockUnlockBulletList = ViewBindings.findChildViewById(rootView, id);
    if (lockUnlockBulletList == null) {
      break missingId;
    }

    id = R.id.txtvProtectionLevel;
    TextView txtvProtectionLevel = ViewBindings.findChildViewById(rootView, id);
    if (txtvProtectionLevel == null) {
      break missingId;
    }

    id = R.id.txtvProtectionLevelHeader;
    TextSwitcher txtvProtectionLevelHeader = ViewBindings.findChildViewById(rootView, id);
    if (txtvProtectionLevelHeader == null) {
      break missingId;
    }

    // Reached only after all five lookups succeed; the root must be a FrameLayout for this cast.
    return new FragmentProtectionLevelBinding((FrameLayout) rootView, imgvProtectionLevelIcon,
        llProtectionLevel, lockUnlockBulletList, txtvProtectionLevel, txtvProtectionLevelHeader);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
