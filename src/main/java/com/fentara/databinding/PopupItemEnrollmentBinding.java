/*
 * Wraps the popup_item_enrollment layout, whose root is itself a TextView, in a binding object.
 * Both inflate methods build the view and pass it to bind, which casts the root once and exposes
 * that single view both through getRoot() and as the label field.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentara.R;

public final class PopupItemEnrollmentBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textviewEnrollmentpopupLabel;

  public static PopupItemEnrollmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static PopupItemEnrollmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_item_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupItemEnrollmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // No child lookup happens here, because the label is the root itself. A root of any other
      // type fails this cast with a ClassCastException.
      TextView view = (TextView) rootView;

    return new PopupItemEnrollmentBinding((TextView) rootView, view);
  }

  private PopupItemEnrollmentBinding(TextView rootView, TextView textviewEnrollmentpopupLabel) {
    this.rootView = rootView;
    this.textviewEnrollmentpopupLabel = textviewEnrollmentpopupLabel;
  }
}
