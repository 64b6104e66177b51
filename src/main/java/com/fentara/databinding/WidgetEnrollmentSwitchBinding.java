/*
 * Holds typed references to a SwitchCompat and its companion TextView from the
 * widget_enrollment_switch layout, whose root is a RelativeLayout. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an already inflated root to bind. Both
 * routes end in the same id lookups and the same constructor.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentara.R;

public final class WidgetEnrollmentSwitchBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final SwitchCompat enrollmentSwitch;

    public final TextView enrollmentSwitchText;

    public static WidgetEnrollmentSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WidgetEnrollmentSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_enrollment_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetEnrollmentSwitchBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.enrollment_switch;
            SwitchCompat enrollmentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enrollmentSwitch == null) {
                break missingId;
            }

            // This child is checked only after the switch has been found. If both children are
            // missing, the error reports the switch id, because it is tried first.
            id = R.id.enrollment_switch_text;
            TextView enrollmentSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (enrollmentSwitchText == null) {
                break missingId;
            }

            return new WidgetEnrollmentSwitchBinding((RelativeLayout) rootView, enrollmentSwitch,
                    enrollmentSwitchText);
        }
        // This line is reached only through a break. The NullPointerException thrown below
        // therefore names the one missing child, rather than the code failing later on a null
        // field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private WidgetEnrollmentSwitchBinding(RelativeLayout rootView, SwitchCompat enrollmentSwitch,
            TextView enrollmentSwitchText) {
        this.rootView = rootView;
        this.enrollmentSwitch = enrollmentSwitch;
        this.enrollmentSwitchText = enrollmentSwitchText;
    }
}
