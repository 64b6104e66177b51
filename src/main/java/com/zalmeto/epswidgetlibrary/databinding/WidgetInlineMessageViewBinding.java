/*
 * Binds the widget_inline_message_view layout to six final fields: an arrow image, the llShowMe
 * LinearLayout, the message, showMe and title text views, and the ConstraintLayout root. inflate
 * feeds the inflated root to bind. bind checks each id in declaration order and throws a
 * NullPointerException naming the first missing one before any binding object exists.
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

public final class WidgetInlineMessageViewBinding implements ViewBinding {

  /**
   * Same instance as the public root field, exposed through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView bottomArrowIcon;

  @NonNull
  public final android.widget.LinearLayout llShowMe;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.TextView showMe;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static WidgetInlineMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind always receives the inflated layout root because the inflater is passed false. With
   * attachToParent true, the root is then added to parent, which must be non-null.
   */
  @NonNull
  public static WidgetInlineMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_inline_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private: only bind constructs it, after its null checks.
   */
  private WidgetInlineMessageViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView bottomArrowIcon,
      @NonNull android.widget.LinearLayout llShowMe,
      @NonNull android.widget.TextView message,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
      @NonNull android.widget.TextView showMe,
      @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.bottomArrowIcon = bottomArrowIcon;
    this.llShowMe = llShowMe;
    this.message = message;
    this.root = root;
    this.showMe = showMe;
    this.title = title;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static WidgetInlineMessageViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // A layout lacking both llShowMe and title reports llShowMe, since its lookup runs second and
    // title's runs last.
    missingId: {
      id = R.id.bottomArrowIcon;
      android.widget.ImageView bottomArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrowIcon == null) {
        break missingId;
      }

      id = R.id.llShowMe;
      android.widget.LinearLayout llShowMe = ViewBindings.findChildViewById(rootView, id);
      if (llShowMe == null) {
        break missingId;
      }

      id = R.id.message;
      android.widget.TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // No id for the root; the cast throws ClassCastException when rootView is not a
      // ConstraintLayout.
      androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.showMe;
      android.widget.TextView showMe = ViewBindings.findChildViewById(rootView, id);
      if (showMe == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetInlineMessageViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottomArrowIcon, llShowMe, message, root, showMe, title);
    }
    // Reached only after a failed lookup, so id holds one of the five child ids and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
