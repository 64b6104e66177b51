/*
 * Binds the widget_critical_alert_view layout, a CardView root with an image, imgvCriticalAlert,
 * and a text view, txtvCriticalAlertText. bind looks up those two children and exposes the root
 * itself a second time as rootCriticalAlert. It returns the binding only if both lookups succeed;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetCriticalAlertViewBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imgvCriticalAlert;

  /**
   * Holds the same CardView as rootView and getRoot(). It is never looked up separately.
   */
  public final CardView rootCriticalAlert;

  public final TextView txtvCriticalAlertText;

  private WidgetCriticalAlertViewBinding(CardView rootView,
      ImageView imgvCriticalAlert, CardView rootCriticalAlert,
      TextView txtvCriticalAlertText) {
    this.rootView = rootView;
    this.imgvCriticalAlert = imgvCriticalAlert;
    this.rootCriticalAlert = rootCriticalAlert;
    this.txtvCriticalAlertText = txtvCriticalAlertText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static WidgetCriticalAlertViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetCriticalAlertViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the CardView itself. Attachment is done by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_critical_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetCriticalAlertViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgvCriticalAlert;
      ImageView imgvCriticalAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgvCriticalAlert == null) {
        break missingId;
      }

      // If rootView is not a CardView, this cast throws ClassCastException before
      // txtvCriticalAlertText is checked.
      CardView rootCriticalAlert = (CardView) rootView;

      id = R.id.txtvCriticalAlertText;
      TextView txtvCriticalAlertText = ViewBindings.findChildViewById(rootView, id);
      if (txtvCriticalAlertText == null) {
        break missingId;
      }

      return new WidgetCriticalAlertViewBinding((CardView) rootView, imgvCriticalAlert,
          rootCriticalAlert, txtvCriticalAlertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
