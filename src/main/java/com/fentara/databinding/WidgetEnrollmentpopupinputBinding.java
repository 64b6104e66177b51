/*
 * Connects the widget_enrollmentpopupinput layout to typed fields. Both inflate paths build the
 * view tree and pass its root to bind, which looks up four TextViews by id under that root and
 * hands them, with the root, to the private constructor. A caller can either inflate fresh views
 * or bind views that already exist, then read the final public fields instead of searching the
 * tree again.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentara.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetEnrollmentpopupinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edittextEnrollmentpopupinputInputview;

  @NonNull
  public final TextView textviewEnrollmentpopupError;

  @NonNull
  public final TextView textviewEnrollmentpopupinputTooltip;

  @NonNull
  public final TextView txtvPopupInputFormLabel;

  @NonNull
  public static WidgetEnrollmentpopupinputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned tree is detached, so the caller must add getRoot() to a layout
    // itself.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnrollmentpopupinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent used only for layout params. Attaching
    // is done separately below, so when attachToParent is true parent must not be null.
    View root = inflater.inflate(R.layout.widget_enrollmentpopupinput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
    return bind(root);
  }

  @NonNull
  public static WidgetEnrollmentpopupinputBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view, in this
    // order, that was not found. Later ids are not checked.
    missingId: {
      id = R.id.edittext_enrollmentpopupinput_inputview;
      TextView edittextEnrollmentpopupinputInputview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edittextEnrollmentpopupinputInputview == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentpopup_error;
      TextView textviewEnrollmentpopupError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentpopupError == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentpopupinput_tooltip;
      TextView textviewEnrollmentpopupinputTooltip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentpopupinputTooltip == null) {
        break missingId;
      }

      id = R.id.txtvPopupInputFormLabel;
      TextView txtvPopupInputFormLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvPopupInputFormLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException, even when all four
      // children were found.
      return new WidgetEnrollmentpopupinputBinding((LinearLayout) rootView,
          edittextEnrollmentpopupinputInputview, textviewEnrollmentpopupError,
          textviewEnrollmentpopupinputTooltip, txtvPopupInputFormLabel);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetEnrollmentpopupinputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView edittextEnrollmentpopupinputInputview,
      @NonNull TextView textviewEnrollmentpopupError,
      @NonNull TextView textviewEnrollmentpopupinputTooltip,
      @NonNull TextView txtvPopupInputFormLabel) {
    this.rootView = rootView;
    this.edittextEnrollmentpopupinputInputview = edittextEnrollmentpopupinputInputview;
    this.textviewEnrollmentpopupError = textviewEnrollmentpopupError;
    this.textviewEnrollmentpopupinputTooltip = textviewEnrollmentpopupinputTooltip;
    this.txtvPopupInputFormLabel = txtvPopupInputFormLabel;
  }
}
