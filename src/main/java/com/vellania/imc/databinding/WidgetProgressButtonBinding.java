/*
 * Binds a button paired with a progress bar, inflated directly into a caller-supplied parent that
 * then serves as the binding's root. bind searches under that root for the AppCompatButton and the
 * ProgressBar and throws a NullPointerException naming the first missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class WidgetProgressButtonBinding implements ViewBinding {
  /**
   * The container the layout was inflated into, so it has no fixed type.
   */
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

  /**
   * There is no parent-less overload, since the layout's views must be placed into an existing
   * parent.
   */
  @NonNull
  public static WidgetProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, so binding then runs on parent
    // and not on the returned view.
    inflater.inflate(R.layout.widget_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProgressButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The button is checked before the progress bar, so if both are missing the error names
    // button_progressbutton.
    missingId: {
      id = R.id.button_progressbutton;
      AppCompatButton buttonProgressbutton = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressbutton == null) {
        break missingId;
      }

      id = R.id.progressbar_progressbutton;
      ProgressBar progressbarProgressbutton = ViewBindings.findChildViewById(rootView, id);
      if (progressbarProgressbutton == null) {
        break missingId;
      }

      return new WidgetProgressButtonBinding(rootView, buttonProgressbutton,
          progressbarProgressbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
