/*
 * Holds references to the views of the widget_enrollmentlargeradiogroup layout. Its LinearLayout
 * root holds a RadioGroup, a tooltip text, and an error area made of a FrameLayout container, a
 * message text and a line view. The static inflate overloads create the views and pass the root to
 * bind, which checks the five ids one after another and builds the holder only when all are found.
 * Fields are final and set once in the private constructor, so a binding never changes which views
 * it points to.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentara.R;

public final class WidgetEnrollmentlargeradiogroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flEnrollmentLargeRadioInputErrorcontainer;

  public final RadioGroup rgEnrollmentLargeRadioInputRadioContainer;

  public final TextView txtvEnrollmentLargeRadioInputErrorview;

  public final TextView txtvEnrollmentLargeRadioInputTooltip;

  /**
   * Typed as a plain View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  public final View vEnrollmentLargeRadioInputErrorline;

  public static WidgetEnrollmentlargeradiogroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WidgetEnrollmentlargeradiogroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_enrollmentlargeradiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetEnrollmentlargeradiogroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flEnrollmentLargeRadioInputErrorcontainer;
      FrameLayout flEnrollmentLargeRadioInputErrorcontainer = ViewBindings.findChildViewById(rootView, id);
      if (flEnrollmentLargeRadioInputErrorcontainer == null) {
        break missingId;
      }

      // Only the group itself is bound here; any buttons inside it have no fields in this class.
      id = R.id.rgEnrollmentLargeRadioInputRadioContainer;
      RadioGroup rgEnrollmentLargeRadioInputRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgEnrollmentLargeRadioInputRadioContainer == null) {
        break missingId;
      }

      id = R.id.txtvEnrollmentLargeRadioInputErrorview;
      TextView txtvEnrollmentLargeRadioInputErrorview = ViewBindings.findChildViewById(rootView, id);
      if (txtvEnrollmentLargeRadioInputErrorview == null) {
        break missingId;
      }

      id = R.id.txtvEnrollmentLargeRadioInputTooltip;
      TextView txtvEnrollmentLargeRadioInputTooltip = ViewBindings.findChildViewById(rootView, id);
      if (txtvEnrollmentLargeRadioInputTooltip == null) {
        break missingId;
      }

      id = R.id.vEnrollmentLargeRadioInputErrorline;
      View vEnrollmentLargeRadioInputErrorline = ViewBindings.findChildViewById(rootView, id);
      if (vEnrollmentLargeRadioInputErrorline == null) {
        break missingId;
      }

      // Reached only when all five children are non-null.
      return new WidgetEnrollmentlargeradiogroupBinding((LinearLayout) rootView, flEnrollmentLargeRadioInputErrorcontainer, rgEnrollmentLargeRadioInputRadioContainer, txtvEnrollmentLargeRadioInputErrorview, txtvEnrollmentLargeRadioInputTooltip, vEnrollmentLargeRadioInputErrorline);
    }
    // Converts the id of the first missing child into its resource name, so the thrown message
    // identifies the layout entry to restore. For example, it names the tooltip when the first
    // three lookups passed and the tooltip's lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetEnrollmentlargeradiogroupBinding(LinearLayout rootView,
      FrameLayout flEnrollmentLargeRadioInputErrorcontainer,
      RadioGroup rgEnrollmentLargeRadioInputRadioContainer,
      TextView txtvEnrollmentLargeRadioInputErrorview,
      TextView txtvEnrollmentLargeRadioInputTooltip, View vEnrollmentLargeRadioInputErrorline) {
    this.rootView = rootView;
    this.flEnrollmentLargeRadioInputErrorcontainer = flEnrollmentLargeRadioInputErrorcontainer;
    this.rgEnrollmentLargeRadioInputRadioContainer = rgEnrollmentLargeRadioInputRadioContainer;
    this.txtvEnrollmentLargeRadioInputErrorview = txtvEnrollmentLargeRadioInputErrorview;
    this.txtvEnrollmentLargeRadioInputTooltip = txtvEnrollmentLargeRadioInputTooltip;
    this.vEnrollmentLargeRadioInputErrorline = vEnrollmentLargeRadioInputErrorline;
  }
}
