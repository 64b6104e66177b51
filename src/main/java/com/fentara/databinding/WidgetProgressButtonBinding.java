/*
 * Inflates widget_progress_button straight into a caller-supplied parent and binds that parent. As
 * a result getRoot returns the parent passed in, not a view created from the layout, and the root
 * is a plain View rather than a specific layout type. bind then requires a button and a progress
 * bar with known ids among the root's descendants.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.fentara.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetProgressButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton buttonProgressbutton;

  @NonNull
  public final ProgressBar progressbarProgressbutton;

  private WidgetProgressButtonBinding(@NonNull View rootView,
      @NonNull AppCompatButton buttonProgressbutton,
      @NonNull ProgressBar progressbarProgressbutton) {
    this.rootView = rootView;
    this.buttonProgressbutton = buttonProgressbutton;
    this.progressbarProgressbutton = progressbarProgressbutton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Lookups go button first, then progress bar. id is set before each one, so a break leaves the
    // id of the first view not found.
    missingId: {
      id = R.id.button_progressbutton;
      AppCompatButton buttonProgressbutton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressbutton == null) {
        break missingId;
      }

      id = R.id.progressbar_progressbutton;
      ProgressBar progressbarProgressbutton = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarProgressbutton == null) {
        break missingId;
      }

      return new WidgetProgressButtonBinding(rootView, buttonProgressbutton,
          progressbarProgressbutton);
    }
    // Reached only by a break; the exception text gives the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflate target and the binding root, so it is checked before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent because parent is non-null,
    // so bind has to search parent.
    inflater.inflate(R.layout.widget_progress_button, parent);
    return bind(parent);
  }
}
