/*
 * Binds the widget_lock_status_view layout, a CardView root with one image view and one text view.
 * inflate creates the tree, and bind looks up the two child ids and throws a NullPointerException
 * naming the first one missing. The private constructor keeps the views in final fields.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetLockStatusViewBinding implements ViewBinding {

  /**
   * Same CardView as rootLockStatus.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final android.widget.ImageView imgvLockUnlock;

  @NonNull
  public final androidx.cardview.widget.CardView rootLockStatus;

  @NonNull
  public final android.widget.TextView txtvLockStatus;

  /**
   * No parent and no attachment, so the card is returned detached.
   */
  @NonNull
  public static WidgetLockStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps the card as the view that bind receives. parent then only
   * lends layout params and, if attachToParent is true, must be non-null for addView.
   */
  @NonNull
  public static WidgetLockStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_lock_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private WidgetLockStatusViewBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull android.widget.ImageView imgvLockUnlock,
      @NonNull androidx.cardview.widget.CardView rootLockStatus,
      @NonNull android.widget.TextView txtvLockStatus) {
    this.rootView = rootView;
    this.imgvLockUnlock = imgvLockUnlock;
    this.rootLockStatus = rootLockStatus;
    this.txtvLockStatus = txtvLockStatus;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static WidgetLockStatusViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // imgvLockUnlock is checked before txtvLockStatus, so a layout with neither reports
    // imgvLockUnlock.
    missingId: {
      id = R.id.imgvLockUnlock;
      android.widget.ImageView imgvLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (imgvLockUnlock == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a CardView throws ClassCastException here.
      androidx.cardview.widget.CardView rootLockStatus = (androidx.cardview.widget.CardView) rootView;

      id = R.id.txtvLockStatus;
      android.widget.TextView txtvLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtvLockStatus == null) {
        break missingId;
      }

      return new WidgetLockStatusViewBinding((androidx.cardview.widget.CardView) rootView, imgvLockUnlock, rootLockStatus, txtvLockStatus);
    }
    // Turns the failed id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
