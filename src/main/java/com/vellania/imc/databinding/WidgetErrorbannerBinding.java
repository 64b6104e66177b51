/*
 * Binds the error banner, whose views are added straight into a caller-supplied parent instead of
 * sitting under a root of their own. That parent becomes the binding's root, and bind looks up the
 * two text switchers and the linear layout beneath it, throwing a NullPointerException that names
 * the first id it cannot find.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class WidgetErrorbannerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the banner was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextSwitcher errorbarMessage;

  @NonNull
  public final TextSwitcher errorbarTitle;

  @NonNull
  public final LinearLayout errorbarView;

  private WidgetErrorbannerBinding(@NonNull View rootView, @NonNull TextSwitcher errorbarMessage,
      @NonNull TextSwitcher errorbarTitle, @NonNull LinearLayout errorbarView) {
    this.rootView = rootView;
    this.errorbarMessage = errorbarMessage;
    this.errorbarTitle = errorbarTitle;
    this.errorbarView = errorbarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorbannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it receives the inflated children and becomes the root; a
    // null is rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent and not the return value.
    inflater.inflate(R.layout.widget_errorbanner, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetErrorbannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.errorbar_message;
      TextSwitcher errorbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorbarMessage == null) {
        break missingId;
      }

      id = R.id.errorbar_title;
      TextSwitcher errorbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorbarTitle == null) {
        break missingId;
      }

      id = R.id.errorbar_view;
      LinearLayout errorbarView = ViewBindings.findChildViewById(rootView, id);
      if (errorbarView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type is accepted as root.
      return new WidgetErrorbannerBinding(rootView, errorbarMessage, errorbarTitle, errorbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
