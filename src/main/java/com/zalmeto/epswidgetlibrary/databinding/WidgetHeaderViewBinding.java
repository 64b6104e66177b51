/*
 * Binds the widget_header_view layout, a ConstraintLayout root with a required greeting_text
 * TextView and a progress_bar ProgressBar. inflate creates the layout without attaching it, adds
 * it to the parent only on request, and passes it to bind. bind checks both children and aliases
 * the root as the public root field. It throws a NullPointerException naming whichever ID it
 * cannot find first.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetHeaderViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView greetingText;

  public final ProgressBar progressBar;

  /**
   * Same object as rootView, so callers can reach the root through a field as well as through
   * getRoot().
   */
  public final ConstraintLayout root;

  private WidgetHeaderViewBinding(ConstraintLayout rootView,
      TextView greetingText, ProgressBar progressBar,
      ConstraintLayout root) {
    this.rootView = rootView;
    this.greetingText = greetingText;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_header_view, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so passing attachToParent as true with a null parent
      // fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetHeaderViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.greeting_text;
      TextView greetingText = ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast is the last step before construction. A root of another type throws
      // ClassCastException even after both children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new WidgetHeaderViewBinding((ConstraintLayout) rootView, greetingText, progressBar,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
