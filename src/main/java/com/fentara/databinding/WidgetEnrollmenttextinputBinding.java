/*
 * Connects the widget_enrollmenttextinput layout to typed fields: one EditText for input and three
 * TextViews for error, tooltip and label. inflate creates the tree and passes its root to bind.
 * bind finds each child by id in order and builds the binding only when all four exist. The public
 * fields are final, so a binding stays tied to the single tree it was created for.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentara.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetEnrollmenttextinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextEnrollmenttextinputInputview;

  @NonNull
  public final TextView textviewEnrollmenttextinputError;

  @NonNull
  public final TextView textviewEnrollmenttextinputTooltip;

  @NonNull
  public final TextView txtvTextInputFormLabel;

  @NonNull
  public static WidgetEnrollmenttextinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached; the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnrollmenttextinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params. When attachToParent is
    // true parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_enrollmenttextinput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
    return bind(root);
  }

  @NonNull
  public static WidgetEnrollmenttextinputBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // id is set before every lookup, so after a break it holds the id of the first missing view in
    // this order, and later lookups are skipped.
    missingId: {
      id = R.id.edittext_enrollmenttextinput_inputview;
      // The view under this id must be an EditText or a subclass; any other type throws
      // ClassCastException rather than the missing-view error.
      EditText edittextEnrollmenttextinputInputview = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edittextEnrollmenttextinputInputview == null) {
        break missingId;
      }

      id = R.id.textview_enrollmenttextinput_error;
      TextView textviewEnrollmenttextinputError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmenttextinputError == null) {
        break missingId;
      }

      id = R.id.textview_enrollmenttextinput_tooltip;
      TextView textviewEnrollmenttextinputTooltip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmenttextinputTooltip == null) {
        break missingId;
      }

      id = R.id.txtvTextInputFormLabel;
      TextView txtvTextInputFormLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtvTextInputFormLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new WidgetEnrollmenttextinputBinding((LinearLayout) rootView,
          edittextEnrollmenttextinputInputview, textviewEnrollmenttextinputError,
          textviewEnrollmenttextinputTooltip, txtvTextInputFormLabel);
    }
    // Converts the id left by the break into its resource name so the exception states which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetEnrollmenttextinputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextEnrollmenttextinputInputview,
      @NonNull TextView textviewEnrollmenttextinputError,
      @NonNull TextView textviewEnrollmenttextinputTooltip,
      @NonNull TextView txtvTextInputFormLabel) {
    this.rootView = rootView;
    this.edittextEnrollmenttextinputInputview = edittextEnrollmenttextinputInputview;
    this.textviewEnrollmenttextinputError = textviewEnrollmenttextinputError;
    this.textviewEnrollmenttextinputTooltip = textviewEnrollmenttextinputTooltip;
    this.txtvTextInputFormLabel = txtvTextInputFormLabel;
  }
}
