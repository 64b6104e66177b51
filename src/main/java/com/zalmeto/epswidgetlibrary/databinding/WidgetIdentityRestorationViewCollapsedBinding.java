/*
 * Wraps the widget_identity_restoration_view_collapsed layout, which has the same six public
 * fields and ids as WidgetIdentityRestorationViewBinding but inflates its own layout. Each inflate
 * overload ends in bind, which looks the ids up under the root one at a time, throws on the first
 * absent one, and passes everything to the private constructor. getRoot and the root field both
 * return the ConstraintLayout that bind received.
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

public final class WidgetIdentityRestorationViewCollapsedBinding implements ViewBinding {

  /**
   * Kept private behind getRoot; the same view is also published as root.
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
   * Delegates with a null parent and no attachment, leaving the new tree unattached.
   */
  @NonNull
  public static WidgetIdentityRestorationViewCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attachment is done with addView after inflation, not by the inflater, so the value passed to
   * bind is the layout root and never the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static WidgetIdentityRestorationViewCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_identity_restoration_view_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callable only from bind, after every lookup has returned a view.
   */
  private WidgetIdentityRestorationViewCollapsedBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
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
  public static WidgetIdentityRestorationViewCollapsedBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // If image_chevron and title_text are both missing, the break after image_chevron comes first,
    // so that id is reported.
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

      // The cast both fills root and requires rootView to be a ConstraintLayout; otherwise
      // ClassCastException is thrown before the later lookups run.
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

      return new WidgetIdentityRestorationViewCollapsedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, identityRestorationMessage, imageChevron, root, titleImage, titleText, topContainer);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
