/*
 * Binds the map info window variant without a picture, a BubbleLayout holding only name and
 * address text views. inflate creates the tree and hands it to bind. bind finds the address view
 * and then the name view, and throws a NullPointerException naming whichever is missing first.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.BubbleLayout;

public final class WidgetMapinfowindowNoImageBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView textviewMapinfowindowAddressL1;

  @NonNull
  public final TextView textviewMapinfowindowName;

  private WidgetMapinfowindowNoImageBinding(@NonNull BubbleLayout rootView,
      @NonNull TextView textviewMapinfowindowAddressL1,
      @NonNull TextView textviewMapinfowindowName) {
    this.rootView = rootView;
    this.textviewMapinfowindowAddressL1 = textviewMapinfowindowAddressL1;
    this.textviewMapinfowindowName = textviewMapinfowindowName;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMapinfowindowNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the result stands on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMapinfowindowNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.widget_mapinfowindow_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMapinfowindowNoImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Address is checked before name, so if both are missing the message names
    // textview_mapinfowindow_addressL1.
    missingId: {
      id = R.id.textview_mapinfowindow_addressL1;
      TextView textviewMapinfowindowAddressL1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewMapinfowindowAddressL1 == null) {
        break missingId;
      }

      id = R.id.textview_mapinfowindow_name;
      TextView textviewMapinfowindowName = ViewBindings.findChildViewById(rootView, id);
      if (textviewMapinfowindowName == null) {
        break missingId;
      }

      // The root must be a BubbleLayout or this cast throws ClassCastException.
      return new WidgetMapinfowindowNoImageBinding((BubbleLayout) rootView,
          textviewMapinfowindowAddressL1, textviewMapinfowindowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
