/*
 * Binds the widget_identity_restoration_view layout. inflate creates the views and calls bind,
 * which resolves the message text, chevron, title image, title text and top container by id
 * against the root. The private constructor then stores them, with the root, in final fields. A
 * missing id stops binding with a NullPointerException naming it, so if the layout lacks any of
 * these ids both inflate overloads throw.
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

public final class WidgetIdentityRestorationViewBinding implements ViewBinding {

  /**
   * The ConstraintLayout handed to bind; the public root field holds this same instance.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView identityRestorationMessage;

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
   * Equivalent to inflate(inflater, null, false): the tree is detached and has no parent layout
   * params.
   */
  @NonNull
  public static WidgetIdentityRestorationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches, so the inflater returns the layout root and bind sees it. parent is
   * used only for layout params and, when attachToParent is true, as the target of addView, which
   * needs it non-null.
   */
  @NonNull
  public static WidgetIdentityRestorationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_identity_restoration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores its arguments without checks, relying on bind to have rejected nulls.
   */
  private WidgetIdentityRestorationViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView identityRestorationMessage,
      @NonNull android.widget.ImageView imageChevron,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
      @NonNull android.widget.ImageView titleImage,
      @NonNull android.widget.TextView titleText,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.identityRestorationMessage = identityRestorationMessage;
    this.imageChevron = imageChevron;
    this.root = root;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.topContainer = topContainer;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static WidgetIdentityRestorationViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // Lookups run message first and top container last; the first null decides which id ends up in
    // the exception.
    missingId: {
      id = R.id.identity_restoration_message;
      android.widget.TextView identityRestorationMessage = ViewBindings.findChildViewById(rootView, id);
      if (identityRestorationMessage == null) {
        break missingId;
      }

      id = R.id.image_chevron;
      android.widget.ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of by id; a root of another type fails here with
      // ClassCastException.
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

      return new WidgetIdentityRestorationViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, identityRestorationMessage, imageChevron, root, titleImage, titleText, topContainer);
    }
    // id still holds the last value assigned before the break, for example the title_text id when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
