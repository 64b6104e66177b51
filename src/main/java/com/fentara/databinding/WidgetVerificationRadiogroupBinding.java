/*
 * Connects the widget_verification_radiogroup layout to typed fields. inflate builds the tree
 * detached and optionally adds it to a parent, then passes the root to bind. bind exposes the root
 * RelativeLayout under two names, getRoot() and radioGroupView, and requires one RadioGroup with
 * the verification_radiogroup id beneath it.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentara.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetVerificationRadiogroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout radioGroupView;

  @NonNull
  public final RadioGroup verificationRadiogroup;

  @NonNull
  public static WidgetVerificationRadiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must attach.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVerificationRadiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always gets the layout's own root. parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_verification_radiogroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
    return bind(root);
  }

  @NonNull
  public static WidgetVerificationRadiogroupBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      // radioGroupView is the root itself, so rootView and radioGroupView end up as the same
      // object. This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the id check.
      RelativeLayout radioGroupView = (RelativeLayout) rootView;
      id = R.id.verification_radiogroup;
      RadioGroup verificationRadiogroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (verificationRadiogroup == null) {
        break missingId;
      }

      return new WidgetVerificationRadiogroupBinding((RelativeLayout) rootView, radioGroupView,
          verificationRadiogroup);
    }
    // Runs only when the radio group is missing; id still holds its resource id, which becomes the
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetVerificationRadiogroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout radioGroupView, @NonNull RadioGroup verificationRadiogroup) {
    this.rootView = rootView;
    this.radioGroupView = radioGroupView;
    this.verificationRadiogroup = verificationRadiogroup;
  }
}
