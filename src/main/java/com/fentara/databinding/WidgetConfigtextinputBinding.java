/*
 * Gives typed access to the views of the widget_configtextinput layout: an input field, an error
 * text, a tooltip and two label texts under a LinearLayout root. Either inflate method builds the
 * layout and passes its root to bind. bind looks up each child by id and fails as soon as one is
 * missing. The resulting object holds final references and adds no behavior of its own.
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

public final class WidgetConfigtextinputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edittextConfigtextinputInputview;

  public final TextView textviewConfigtextinputError;

  public final TextView textviewConfigtextinputTooltip;

  public final TextView txtvInfoLinkLabel;

  public final TextView txtvTextInputFormLabel;

  public static WidgetConfigtextinputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WidgetConfigtextinputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so the root still takes that
    // parent's layout params. addView then attaches it only when asked. With the one-argument
    // inflate the parent is null and attachToParent is false, so addView is not reached.
    View root = inflater.inflate(R.layout.widget_configtextinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetConfigtextinputBinding bind(View rootView) {
    // id always holds the id currently being searched for, so after a break it names the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.edittext_configtextinput_inputview;
      EditText edittextConfigtextinputInputview = ViewBindings.findChildViewById(rootView, id);
      if (edittextConfigtextinputInputview == null) {
        break missingId;
      }

      id = R.id.textview_configtextinput_error;
      TextView textviewConfigtextinputError = ViewBindings.findChildViewById(rootView, id);
      if (textviewConfigtextinputError == null) {
        break missingId;
      }

      id = R.id.textview_configtextinput_tooltip;
      TextView textviewConfigtextinputTooltip = ViewBindings.findChildViewById(rootView, id);
      if (textviewConfigtextinputTooltip == null) {
        break missingId;
      }

      id = R.id.txtvInfoLinkLabel;
      TextView txtvInfoLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtvInfoLinkLabel == null) {
        break missingId;
      }

      id = R.id.txtvTextInputFormLabel;
      TextView txtvTextInputFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtvTextInputFormLabel == null) {
        break missingId;
      }

      return new WidgetConfigtextinputBinding((LinearLayout) rootView, edittextConfigtextinputInputview, textviewConfigtextinputError, textviewConfigtextinputTooltip, txtvInfoLinkLabel, txtvTextInputFormLabel);
    }
    // Turns the numeric id into its resource name, so the exception message says which view the
    // layout lacks. For example, it names the tooltip id when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetConfigtextinputBinding(LinearLayout rootView, EditText edittextConfigtextinputInputview,
      TextView textviewConfigtextinputError, TextView textviewConfigtextinputTooltip,
      TextView txtvInfoLinkLabel, TextView txtvTextInputFormLabel) {
    this.rootView = rootView;
    this.edittextConfigtextinputInputview = edittextConfigtextinputInputview;
    this.textviewConfigtextinputError = textviewConfigtextinputError;
    this.textviewConfigtextinputTooltip = textviewConfigtextinputTooltip;
    this.txtvInfoLinkLabel = txtvInfoLinkLabel;
    this.txtvTextInputFormLabel = txtvTextInputFormLabel;
  }
}
