/*
 * Gives typed access to the single required FrameLayout child of a layout rooted at a
 * ConstraintLayout. inflate inflates the layout and defers to bind. bind looks up the child by id,
 * throws if it is absent, and otherwise casts the root and builds the instance.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentPasswordManagerDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout linearSheetDialog;

  /**
   * Private; bind is the only caller, and it passes a child it has already found.
   */
  private FragmentPasswordManagerDialogListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout linearSheetDialog) {
    this.rootView = rootView;
    this.linearSheetDialog = linearSheetDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordManagerDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordManagerDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's root. If attachToParent is true,
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_password_manager_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordManagerDialogListDialogItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the required view that was not found.
    int id;
    missingId: {
      // With only one required view, this is the only value id can hold when the block is left.
      id = R.id.linearSheetDialog;
      FrameLayout linearSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearSheetDialog == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentPasswordManagerDialogListDialogItemBinding((ConstraintLayout) rootView,
          linearSheetDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
