/*
 * Binds the map info window layout, whose root is a BubbleLayout, to its picture and to its name,
 * address and reveal-hint text views. inflate builds the tree and passes it to bind. bind resolves
 * the four children in a fixed order and constructs the binding only once all four are found;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.BubbleLayout;

public final class WidgetMapinfowindowBinding implements ViewBinding {
  /**
   * Returned by getRoot with its BubbleLayout type, so callers can use that class's own methods
   * without casting.
   */
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final ImageView imageviewMapinfowindowPicture;

  @NonNull
  public final TextView textviewMapinfowindowAddressL1;

  @NonNull
  public final TextView textviewMapinfowindowName;

  @NonNull
  public final TextView textviewMapinfowindowRevealhint;

  private WidgetMapinfowindowBinding(@NonNull BubbleLayout rootView,
      @NonNull ImageView imageviewMapinfowindowPicture,
      @NonNull TextView textviewMapinfowindowAddressL1,
      @NonNull TextView textviewMapinfowindowName,
      @NonNull TextView textviewMapinfowindowRevealhint) {
    this.rootView = rootView;
    this.imageviewMapinfowindowPicture = imageviewMapinfowindowPicture;
    this.textviewMapinfowindowAddressL1 = textviewMapinfowindowAddressL1;
    this.textviewMapinfowindowName = textviewMapinfowindowName;
    this.textviewMapinfowindowRevealhint = textviewMapinfowindowRevealhint;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMapinfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached window with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMapinfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take the parent's layout params
    // while leaving attachment to the explicit addView, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.widget_mapinfowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMapinfowindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The picture is checked first, so a layout without it fails naming
    // imageview_mapinfowindow_picture even if every text view exists;
    // WidgetMapinfowindowNoImageBinding binds the same name and address ids without the picture.
    missingId: {
      id = R.id.imageview_mapinfowindow_picture;
      ImageView imageviewMapinfowindowPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMapinfowindowPicture == null) {
        break missingId;
      }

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

      id = R.id.textview_mapinfowindow_revealhint;
      TextView textviewMapinfowindowRevealhint = ViewBindings.findChildViewById(rootView, id);
      if (textviewMapinfowindowRevealhint == null) {
        break missingId;
      }

      // Casting the root to BubbleLayout throws ClassCastException if bind is handed a tree with
      // another root type.
      return new WidgetMapinfowindowBinding((BubbleLayout) rootView, imageviewMapinfowindowPicture,
          textviewMapinfowindowAddressL1, textviewMapinfowindowName,
          textviewMapinfowindowRevealhint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
