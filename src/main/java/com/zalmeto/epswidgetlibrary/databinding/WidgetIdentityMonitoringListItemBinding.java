/*
 * Binds the widget_identity_monitoring_list_item layout, a ConstraintLayout root with a Button
 * add_more_info_button, an ImageView help_image, and TextViews message_text and title_text. Either
 * inflate overload inflates the layout unattached, optionally adds it to the parent, and delegates
 * to bind. bind checks the children in that order and fills root by casting the root view between
 * the third and fourth checks. It throws a NullPointerException naming the first missing ID.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetIdentityMonitoringListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button addMoreInfoButton;

  public final ImageView helpImage;

  public final TextView messageText;

  /**
   * Same object as rootView and getRoot(). It is set by cast, never by lookup.
   */
  public final ConstraintLayout root;

  public final TextView titleText;

  private WidgetIdentityMonitoringListItemBinding(ConstraintLayout rootView,
      Button addMoreInfoButton, ImageView helpImage,
      TextView messageText, ConstraintLayout root,
      TextView titleText) {
    this.rootView = rootView;
    this.addMoreInfoButton = addMoreInfoButton;
    this.helpImage = helpImage;
    this.messageText = messageText;
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetIdentityMonitoringListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetIdentityMonitoringListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the item root. The parent, if given, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.widget_identity_monitoring_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetIdentityMonitoringListItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_more_info_button;
      Button addMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.help_image;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, so a missing
      // title_text is only reported for roots of the right type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // title_text is also an ID in the collapsed credit score layout. This lookup stays inside
      // rootView's descendants, so the two never collide.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetIdentityMonitoringListItemBinding((ConstraintLayout) rootView,
          addMoreInfoButton, helpImage, messageText, root, titleText);
    }
    // Example: with help_image absent, id is R.id.help_image when the block is left.
    // getResourceName resolves it to the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
