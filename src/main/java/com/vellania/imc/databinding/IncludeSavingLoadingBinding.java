/*
 * Wraps a FrameLayout that is the root of include_saving_loading, with no child views to look up.
 * Both inflate forms end in bind, which only checks for null and casts the root.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellania.imc.R;

public final class IncludeSavingLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private IncludeSavingLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSavingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSavingLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the parent only supplies layout parameters. Attaching
        // is done separately below, and attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.include_saving_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static IncludeSavingLoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new IncludeSavingLoadingBinding((FrameLayout) rootView);
    }
}
