/*
 * Connects the widget_enrollmentradiogroup layout to typed fields: an error container, a radio
 * group, an error text, a tooltip text and a plain error line view. inflate builds the tree from
 * that layout and passes its root to bind. bind resolves each child by id in a fixed order and
 * fails on the first one absent. The binding keeps the root and those five views for its whole
 * life, so callers read them from the final fields instead of calling findViewById each time.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentara.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetEnrollmentradiogroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutEnrollmentradioinputErrorcontainer;

  @NonNull
  public final RadioGroup radiogroupEnrollmentradioinputRadiocontainer;

  @NonNull
  public final TextView textviewEnrollmentradioinputErrorview;

  @NonNull
  public final TextView textviewEnrollmentradioinputTooltip;

  @NonNull
  public final View viewEnrollmentradiogroupErrorline;

  @NonNull
  public static WidgetEnrollmentradiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent; the caller is responsible for placing getRoot() in a layout.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnrollmentradiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root. parent only
    // supplies layout params, and it must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.widget_enrollmentradiogroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
    return bind(root);
  }

  @NonNull
  public static WidgetEnrollmentradiogroupBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Lookups run in declaration order, and each assigns id first. If, say, the radio group is
    // missing, the break leaves id at the radio group's id and the error-line lookup never runs.
    missingId: {
      id = R.id.framelayout_enrollmentradioinput_errorcontainer;
      // The cast throws ClassCastException if a view with this id exists but is not a FrameLayout;
      // only a missing view leads to the named NullPointerException.
      FrameLayout framelayoutEnrollmentradioinputErrorcontainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (framelayoutEnrollmentradioinputErrorcontainer == null) {
        break missingId;
      }

      id = R.id.radiogroup_enrollmentradioinput_radiocontainer;
      RadioGroup radiogroupEnrollmentradioinputRadiocontainer = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radiogroupEnrollmentradioinputRadiocontainer == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentradioinput_errorview;
      TextView textviewEnrollmentradioinputErrorview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentradioinputErrorview == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentradioinput_tooltip;
      TextView textviewEnrollmentradioinputTooltip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentradioinputTooltip == null) {
        break missingId;
      }

      id = R.id.view_enrollmentradiogroup_errorline;
      // No cast here because the field is typed as View, so any kind of view with this id
      // satisfies it.
      View viewEnrollmentradiogroupErrorline = ViewBindings.findChildViewById(rootView, id);
      if (viewEnrollmentradiogroupErrorline == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new WidgetEnrollmentradiogroupBinding((LinearLayout) rootView,
          framelayoutEnrollmentradioinputErrorcontainer, radiogroupEnrollmentradioinputRadiocontainer,
          textviewEnrollmentradioinputErrorview, textviewEnrollmentradioinputTooltip,
          viewEnrollmentradiogroupErrorline);
    }
    // Runs only after a break, turning the last assigned id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetEnrollmentradiogroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutEnrollmentradioinputErrorcontainer,
      @NonNull RadioGroup radiogroupEnrollmentradioinputRadiocontainer,
      @NonNull TextView textviewEnrollmentradioinputErrorview,
      @NonNull TextView textviewEnrollmentradioinputTooltip,
      @NonNull View viewEnrollmentradiogroupErrorline) {
    this.rootView = rootView;
    this.framelayoutEnrollmentradioinputErrorcontainer = framelayoutEnrollmentradioinputErrorcontainer;
    this.radiogroupEnrollmentradioinputRadiocontainer = radiogroupEnrollmentradioinputRadiocontainer;
    this.textviewEnrollmentradioinputErrorview = textviewEnrollmentradioinputErrorview;
    this.textviewEnrollmentradioinputTooltip = textviewEnrollmentradioinputTooltip;
    this.viewEnrollmentradiogroupErrorline = viewEnrollmentradiogroupErrorline;
  }
}
