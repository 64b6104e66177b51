/*
 * Turns the widget_messages_view layout into an object whose final fields hold its chevron and
 * title images, title text, top container, messages RecyclerView and ConstraintLayout root. Both
 * inflate overloads pass the new root to bind, which finds the five child ids one after another.
 * The first absent id stops binding with a NullPointerException carrying its resource name, so no
 * partly filled binding is returned.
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

public final class WidgetMessagesViewBinding implements ViewBinding {

  /**
   * The root view given to bind; root refers to the same object.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView imageChevron;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messagesRecycler;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.ImageView titleImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topContainer;

  /**
   * Calls the full overload with a null parent and false, so nothing is attached.
   */
  @NonNull
  public static WidgetMessagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with false keeps bind working on the layout root instead of the parent the inflater
   * would otherwise return. attachToParent true requires a non-null parent for addView.
   */
  @NonNull
  public static WidgetMessagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_messages_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes views that bind has already null-checked and stores them without further checks.
   */
  private WidgetMessagesViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView imageChevron,
      @NonNull androidx.recyclerview.widget.RecyclerView messagesRecycler,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
      @NonNull android.widget.ImageView titleImage,
      @NonNull android.widget.TextView titleText,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.imageChevron = imageChevron;
    this.messagesRecycler = messagesRecycler;
    this.root = root;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.topContainer = topContainer;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static WidgetMessagesViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // Order matters for the message: with both messages_recycler and top_container missing,
    // messages_recycler is reported.
    missingId: {
      id = R.id.image_chevron;
      android.widget.ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      id = R.id.messages_recycler;
      androidx.recyclerview.widget.RecyclerView messagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecycler == null) {
        break missingId;
      }

      // Cast rather than lookup; rootView must be a ConstraintLayout or this throws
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

      return new WidgetMessagesViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imageChevron, messagesRecycler, root, titleImage, titleText, topContainer);
    }
    // Resources.getResourceName gives the full name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
