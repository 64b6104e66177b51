/*
 * Binds the widget_enrollmentdobinput layout to a holder object: a LinearLayout root with an
 * EditText for input, a label text and an error text. Both inflate overloads build the views and
 * defer to bind. bind resolves the three children by id, throws for the first one absent, and
 * passes the rest to the private constructor.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentara.R;

public final class WidgetEnrollmentdobinputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edittextEnrollmentdobinputInputview;

  public final TextView elementLabel;

  public final TextView textviewEnrollmentdobinputError;

  public static WidgetEnrollmentdobinputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WidgetEnrollmentdobinputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_enrollmentdobinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetEnrollmentdobinputBinding bind(View rootView) {
    int id;
    // If the input field is missing, id still holds its value when the break exits this block, and
    // the message names that id.
    missingId: {
      id = R.id.edittext_enrollmentdobinput_inputview;
      EditText edittextEnrollmentdobinputInputview = ViewBindings.findChildViewById(rootView, id);
      if (edittextEnrollmentdobinputInputview == null) {
        break missingId;
      }

      id = R.id.element_label;
      TextView elementLabel = ViewBindings.findChildViewById(rootView, id);
      if (elementLabel == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentdobinput_error;
      TextView textviewEnrollmentdobinputError = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentdobinputError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A missing child is
      // therefore reported before any type mismatch of the root.
      return new WidgetEnrollmentdobinputBinding((LinearLayout) rootView, edittextEnrollmentdobinputInputview, elementLabel, textviewEnrollmentdobinputError);
    }
    // getResourceName resolves the failing id to its full package:type/name form, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetEnrollmentdobinputBinding(LinearLayout rootView,
      EditText edittextEnrollmentdobinputInputview, TextView elementLabel,
      TextView textviewEnrollmentdobinputError) {
    this.rootView = rootView;
    this.edittextEnrollmentdobinputInputview = edittextEnrollmentdobinputInputview;
    this.elementLabel = elementLabel;
    this.textviewEnrollmentdobinputError = textviewEnrollmentdobinputError;
  }
}
