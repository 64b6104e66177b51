/*
 * Binds the views of the widget_alerts_list_item layout to typed fields: a message text, a title
 * image and a title text under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each child by id, stops at the first one missing and throws a NullPointerException
 * naming it. Otherwise it hands all found views to the private constructor, so every public field
 * is non-null and fixed for the life of the object.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetAlertsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static WidgetAlertsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlertsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching. Attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_alerts_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAlertsListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after messageText is found, and root ends up as the same object as rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetAlertsListItemBinding((ConstraintLayout) rootView, messageText, root,
          titleImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetAlertsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull ConstraintLayout root,
      @NonNull ImageView titleImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.root = root;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }
}
