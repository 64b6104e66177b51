/*
 * Binds a layout whose root is itself the RecyclerView, so bind does no child lookups and both
 * root and list refer to one object.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vellania.imc.R;

public final class FragmentPasswordManagerDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same reference as rootView, offered under its own name.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentPasswordManagerDialogListDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordManagerDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordManagerDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the RecyclerView itself, which bind casts.
    // Attaching is done afterward if asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_manager_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordManagerDialogListDialogBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException naming rootView, because no lookup
    // exists here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentPasswordManagerDialogListDialogBinding((RecyclerView) rootView, list);
  }
}
