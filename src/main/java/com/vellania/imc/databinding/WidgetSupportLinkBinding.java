/*
 * Gives typed access to the one TextView of the widget_support_link layout, under a LinearLayout
 * root; inflate builds the layout and bind finds the view by id or throws.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetSupportLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtvSupportLink;

  private WidgetSupportLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtvSupportLink) {
    this.rootView = rootView;
    this.txtvSupportLink = txtvSupportLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSupportLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSupportLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.widget_support_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSupportLinkBinding bind(@NonNull View rootView) {
    TextView txtvSupportLink = ViewBindings.findChildViewById(rootView, R.id.txtv_support_link_view);
    // A null lookup means the id is absent under rootView; getResourceName turns it into a
    // readable name for the NullPointerException.
    if (txtvSupportLink == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.txtv_support_link_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new WidgetSupportLinkBinding((LinearLayout) rootView, txtvSupportLink);
  }
}
