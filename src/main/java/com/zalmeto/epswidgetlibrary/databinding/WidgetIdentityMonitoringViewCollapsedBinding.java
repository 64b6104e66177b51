/*
 * Holds the views of the widget_identity_monitoring_view_collapsed layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the tree and hands its root to bind. bind
 * resolves five child ids in turn, stops at the first missing one and throws, and otherwise builds
 * the binding through the private constructor. The recycler, chevron, title image, title text and
 * top container are then reachable as final fields.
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

public final class WidgetIdentityMonitoringViewCollapsedBinding implements ViewBinding {

  /**
   * Returned by getRoot; refers to the same object as the public root field.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView identityMonitoringRecycler;

  @NonNull
  public final android.widget.ImageView imageChevron;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.ImageView titleImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topContainer;

  /**
   * Short form of the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static WidgetIdentityMonitoringViewCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attachment is never delegated to the inflater. Inflating with a parent and true would return
   * the parent, and bind would then look for the children starting from the wrong view.
   * attachToParent true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static WidgetIdentityMonitoringViewCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_identity_monitoring_view_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private WidgetIdentityMonitoringViewCollapsedBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView identityMonitoringRecycler,
      @NonNull android.widget.ImageView imageChevron,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
      @NonNull android.widget.ImageView titleImage,
      @NonNull android.widget.TextView titleText,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.identityMonitoringRecycler = identityMonitoringRecycler;
    this.imageChevron = imageChevron;
    this.root = root;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.topContainer = topContainer;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static WidgetIdentityMonitoringViewCollapsedBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // Ids are checked in this fixed order, so a layout missing both image_chevron and
    // top_container reports image_chevron.
    missingId: {
      id = R.id.identity_monitoring_recycler;
      androidx.recyclerview.widget.RecyclerView identityMonitoringRecycler = ViewBindings.findChildViewById(rootView, id);
      if (identityMonitoringRecycler == null) {
        break missingId;
      }

      id = R.id.image_chevron;
      android.widget.ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.title_image;
      android.widget.ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_container;
      androidx.constraintlayout.widget.ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new WidgetIdentityMonitoringViewCollapsedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, identityMonitoringRecycler, imageChevron, root, titleImage, titleText, topContainer);
    }
    // getResourceName expands the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
