/*
 * Binds one widget_messages_list_item layout. inflate creates the ConstraintLayout root, and bind
 * requires its message_text child, throwing a NullPointerException naming that id if it is absent.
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

public final class WidgetMessagesListItemBinding implements ViewBinding {

  /**
   * Same object as root; kept private behind getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * Inflates with no parent, so the item gets no layout params from a container.
   */
  @NonNull
  public static WidgetMessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches, so bind gets the item root. When attachToParent is true, parent
   * must be non-null and receives the item through addView.
   */
  @NonNull
  public static WidgetMessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_messages_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only bind calls this, once message_text has been found.
   */
  private WidgetMessagesListItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView messageText,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.root = root;
  }

  @NonNull
  public static WidgetMessagesListItemBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.message_text;
      android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Fills root by casting the view bind was given; another view type throws
      // ClassCastException.
      androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      return new WidgetMessagesListItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, messageText, root);
    }
    // message_text is the only lookup, so the exception always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
