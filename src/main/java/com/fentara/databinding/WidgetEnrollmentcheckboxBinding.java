/*
 * Exposes the views of the widget_enrollmentcheckbox layout: the checkbox, its tooltip, and an
 * error area made of a container, a message text and a separate line view. bind resolves the five
 * children by id in a fixed order. It returns a holder with final fields, or throws naming the
 * first id it could not find. The inflate overloads only create the views before calling bind.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentara.R;

public final class WidgetEnrollmentcheckboxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatCheckBox checkboxEnrollmentcheckboxCheckbox;

  public final FrameLayout framelayoutEnrollmentcheckboxErrorcontainer;

  public final TextView textviewEnrollmentcheckboxErrorview;

  public final TextView textviewEnrollmentcheckboxTooltip;

  /**
   * Declared as a plain View, so callers get only the base View API for the error line without a
   * cast.
   */
  public final View viewEnrollmentcheckboxErrorline;

  public static WidgetEnrollmentcheckboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WidgetEnrollmentcheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the root take layout params from that
    // parent. With the one-argument overload the parent is null, so attachToParent must stay
    // false; otherwise parent.addView would throw NullPointerException.
    View root = inflater.inflate(R.layout.widget_enrollmentcheckbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetEnrollmentcheckboxBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. When several children are
    // missing, only the earliest one, starting with the checkbox, appears in the message.
    missingId: {
      id = R.id.checkbox_enrollmentcheckbox_checkbox;
      AppCompatCheckBox checkboxEnrollmentcheckboxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnrollmentcheckboxCheckbox == null) {
        break missingId;
      }

      id = R.id.framelayout_enrollmentcheckbox_errorcontainer;
      FrameLayout framelayoutEnrollmentcheckboxErrorcontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutEnrollmentcheckboxErrorcontainer == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentcheckbox_errorview;
      TextView textviewEnrollmentcheckboxErrorview = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentcheckboxErrorview == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentcheckbox_tooltip;
      TextView textviewEnrollmentcheckboxTooltip = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentcheckboxTooltip == null) {
        break missingId;
      }

      id = R.id.view_enrollmentcheckbox_errorline;
      View viewEnrollmentcheckboxErrorline = ViewBindings.findChildViewById(rootView, id);
      if (viewEnrollmentcheckboxErrorline == null) {
        break missingId;
      }

      // Every child is non-null at this point, so the public fields of a successfully bound layout
      // never hold null.
      return new WidgetEnrollmentcheckboxBinding((LinearLayout) rootView, checkboxEnrollmentcheckboxCheckbox, framelayoutEnrollmentcheckboxErrorcontainer, textviewEnrollmentcheckboxErrorview, textviewEnrollmentcheckboxTooltip, viewEnrollmentcheckboxErrorline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetEnrollmentcheckboxBinding(LinearLayout rootView,
      AppCompatCheckBox checkboxEnrollmentcheckboxCheckbox,
      FrameLayout framelayoutEnrollmentcheckboxErrorcontainer,
      TextView textviewEnrollmentcheckboxErrorview, TextView textviewEnrollmentcheckboxTooltip,
      View viewEnrollmentcheckboxErrorline) {
    this.rootView = rootView;
    this.checkboxEnrollmentcheckboxCheckbox = checkboxEnrollmentcheckboxCheckbox;
    this.framelayoutEnrollmentcheckboxErrorcontainer = framelayoutEnrollmentcheckboxErrorcontainer;
    this.textviewEnrollmentcheckboxErrorview = textviewEnrollmentcheckboxErrorview;
    this.textviewEnrollmentcheckboxTooltip = textviewEnrollmentcheckboxTooltip;
    this.viewEnrollmentcheckboxErrorline = viewEnrollmentcheckboxErrorline;
  }
}
