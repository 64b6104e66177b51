/*
 * Binds the widget_compact_bottom_sheet layout, whose root is a LinearLayout, to two LinearLayout
 * rows for action and cancel and two text views for primary and secondary text. inflate creates
 * the root, and bind resolves the four child ids in a fixed order: action row, cancel row, primary
 * text, secondary text. The first id not found ends the search and is named in a
 * NullPointerException, so a returned binding always has all four fields set. Only getRoot exposes
 * the root; no other field refers to it.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetCompactBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConfigAddEditBottomDialogAction;

  @NonNull
  public final LinearLayout llConfigAddEditBottomDialogCancel;

  @NonNull
  public final TextView txtvCompactBottomSheetPrimary;

  @NonNull
  public final TextView txtvCompactBottomSheetSecondary;

  @NonNull
  public static WidgetCompactBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCompactBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens in addView below, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_compact_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCompactBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // If the action row is found but llConfigAddEditBottomDialogCancel is not, id holds that
      // cancel id at the break and the exception names it. In that case neither text view is
      // looked up.
      id = R.id.llConfigAddEditBottomDialogAction;
      LinearLayout llConfigAddEditBottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (llConfigAddEditBottomDialogAction == null) {
        break missingId;
      }

      id = R.id.llConfigAddEditBottomDialogCancel;
      LinearLayout llConfigAddEditBottomDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (llConfigAddEditBottomDialogCancel == null) {
        break missingId;
      }

      id = R.id.txtvCompactBottomSheetPrimary;
      TextView txtvCompactBottomSheetPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtvCompactBottomSheetPrimary == null) {
        break missingId;
      }

      id = R.id.txtvCompactBottomSheetSecondary;
      TextView txtvCompactBottomSheetSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtvCompactBottomSheetSecondary == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new WidgetCompactBottomSheetBinding((LinearLayout) rootView,
          llConfigAddEditBottomDialogAction, llConfigAddEditBottomDialogCancel,
          txtvCompactBottomSheetPrimary, txtvCompactBottomSheetSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetCompactBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConfigAddEditBottomDialogAction,
      @NonNull LinearLayout llConfigAddEditBottomDialogCancel,
      @NonNull TextView txtvCompactBottomSheetPrimary,
      @NonNull TextView txtvCompactBottomSheetSecondary) {
    this.rootView = rootView;
    this.llConfigAddEditBottomDialogAction = llConfigAddEditBottomDialogAction;
    this.llConfigAddEditBottomDialogCancel = llConfigAddEditBottomDialogCancel;
    this.txtvCompactBottomSheetPrimary = txtvCompactBottomSheetPrimary;
    this.txtvCompactBottomSheetSecondary = txtvCompactBottomSheetSecondary;
  }
}
