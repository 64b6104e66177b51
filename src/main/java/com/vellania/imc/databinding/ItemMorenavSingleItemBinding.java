/*
 * Binds the item_morenav_single_item layout, whose root is itself the title TextView, so bind
 * needs no child lookups and stores the same view as both rootView and
 * textviewMorenavitemItemtitle.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMorenavSingleItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
 
    @NonNull
    public final TextView textviewMorenavitemItemtitle;

    private ItemMorenavSingleItemBinding(@NonNull TextView rootView,
            @NonNull TextView textviewMorenavitemItemtitle) {
        this.rootView = rootView;
        this.textviewMorenavitemItemtitle = textviewMorenavitemItemtitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMorenavSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMorenavSingleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done below when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_morenav_single_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMorenavSingleItemBinding bind(@NonNull View rootView) {
        // Without a lookup there is no missing-id message, so a null root is reported by name
        // here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        TextView textviewMorenavitemItemtitle = (TextView) rootView;

        return new ItemMorenavSingleItemBinding((TextView) rootView, textviewMorenavitemItemtitle);
    }
}
