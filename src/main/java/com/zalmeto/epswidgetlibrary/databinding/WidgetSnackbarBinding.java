/*
 * Wraps a layout whose root is a WLSnackbarView and exposes no child views, only the root. inflate
 * builds it detached, adds it to the parent on request and passes it to bind, which just checks
 * and casts the root.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmeto.epswidgetlibrary.R;
import com.zalmeto.epswidgetlibrary.view.snackbar.WLSnackbarView;

import androidx.viewbinding.ViewBinding;

/**
 * Class which represents the snackbar view.
 * <p>
 * Makes use of the WLSnackbar view.
 */
public final class WidgetSnackbarBinding implements ViewBinding {
    @NonNull
    private final WLSnackbarView rootView;

    private WidgetSnackbarBinding(@NonNull WLSnackbarView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public WLSnackbarView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSnackbarBinding bind(@NonNull View rootView) {
        // This explicit check is needed because the annotation alone does not stop a null at run
        // time; a null throws NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new WidgetSnackbarBinding((WLSnackbarView) rootView);
    }
}
