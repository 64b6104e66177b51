/*
 * Binds the widget_button_view layout, a ConstraintLayout holding an AppCompatButton. inflate
 * creates the root, and bind finds buttonText beneath it, throwing a NullPointerException naming
 * the id when it is missing. It then stores the button and the root, which is exposed both through
 * getRoot and as rootButtonView.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonText;

  @NonNull
  public final ConstraintLayout rootButtonView;

  @NonNull
  public static WidgetButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it without attaching. Attachment is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetButtonViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonText;
      AppCompatButton buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // This is the same object as rootView, cast after the button lookup succeeds. A root of
      // another type throws ClassCastException here.
      ConstraintLayout rootButtonView = (ConstraintLayout) rootView;

      return new WidgetButtonViewBinding((ConstraintLayout) rootView, buttonText, rootButtonView);
    }
    // buttonText is the only lookup, so id always holds R.id.buttonText when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonText, @NonNull ConstraintLayout rootButtonView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.rootButtonView = rootButtonView;
  }
}
