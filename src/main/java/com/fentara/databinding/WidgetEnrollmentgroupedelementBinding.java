/*
 * Gives typed access to the widget_enrollmentgroupedelement layout: a ConstraintLayout root
 * containing top-line and bottom-line texts, a hint, an edit button and a LinearLayout container.
 * inflate builds the tree and calls bind. bind finds all five children by id in a fixed order and
 * constructs the holder, throwing if any child is missing.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentara.R;

public final class WidgetEnrollmentgroupedelementBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bottomLineText;

  public final Button editButton;

  public final TextView hint;

  public final LinearLayout textContainer;

  public final TextView topLineText;

  public static WidgetEnrollmentgroupedelementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetEnrollmentgroupedelementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with addView after inflation rather than by
    // the inflater. The returned binding still wraps that same root.
    View root = inflater.inflate(R.layout.widget_enrollmentgroupedelement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetEnrollmentgroupedelementBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line_text;
      TextView bottomLineText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineText == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The container is bound as a LinearLayout. A view of another type under this id fails the
      // generic cast with ClassCastException.
      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.top_line_text;
      TextView topLineText = ViewBindings.findChildViewById(rootView, id);
      if (topLineText == null) {
        break missingId;
      }

      return new WidgetEnrollmentgroupedelementBinding((ConstraintLayout) rootView, bottomLineText, editButton, hint, textContainer, topLineText);
    }
    // Runs only after a break, so id holds the child whose lookup returned null. The first failing
    // lookup wins; for example, bottom_line_text is reported before top_line_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetEnrollmentgroupedelementBinding(ConstraintLayout rootView, TextView bottomLineText,
      Button editButton, TextView hint, LinearLayout textContainer, TextView topLineText) {
    this.rootView = rootView;
    this.bottomLineText = bottomLineText;
    this.editButton = editButton;
    this.hint = hint;
    this.textContainer = textContainer;
    this.topLineText = topLineText;
  }
}
