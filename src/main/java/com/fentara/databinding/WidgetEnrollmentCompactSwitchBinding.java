/*
 * Binds the widget_enrollment_compact_switch layout, a RelativeLayout root holding one
 * SwitchCompat, to a typed holder. inflate creates the views and delegates to bind, which finds
 * the switch by id and only then builds the holder.
 */
package com.fentara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentara.R;

public final class WidgetEnrollmentCompactSwitchBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final SwitchCompat enrollmentCompactSwitch;

    public static WidgetEnrollmentCompactSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WidgetEnrollmentCompactSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_enrollment_compact_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetEnrollmentCompactSwitchBinding bind(View rootView) {
        int id;
        // A missing switch leaves this labeled block through break. That skips the return and
        // falls through to the exception below, with id still set to the switch id.
        missingId:
        {
            id = R.id.enrollment_compact_switch;
            SwitchCompat enrollmentCompactSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enrollmentCompactSwitch == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here. Binding a view whose root has another type
            // therefore throws ClassCastException instead of the missing-id error.
            return new WidgetEnrollmentCompactSwitchBinding((RelativeLayout) rootView,
                    enrollmentCompactSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private WidgetEnrollmentCompactSwitchBinding(RelativeLayout rootView,
            SwitchCompat enrollmentCompactSwitch) {
        this.rootView = rootView;
        this.enrollmentCompactSwitch = enrollmentCompactSwitch;
    }
}
