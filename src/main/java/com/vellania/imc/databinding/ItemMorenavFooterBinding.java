/*
 * Holds the single footer text of the item_morenav_footer layout under a LinearLayout root; bind
 * finds it after either inflate overload builds the view tree.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMorenavFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
 
    @NonNull
    public final TextView txtvMoreNavFooterFooterText;

    private ItemMorenavFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtvMoreNavFooterFooterText) {
        this.rootView = rootView;
        this.txtvMoreNavFooterFooterText = txtvMoreNavFooterFooterText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMorenavFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMorenavFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters; attaching is left to the check below.
        View root = inflater.inflate(R.layout.item_morenav_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMorenavFooterBinding bind(@NonNull View rootView) {
        // With only one child to find, the id is checked in place instead of through a labeled
        // block.
        int id = R.id.txtv_more_nav_footer_footer_text;
        TextView txtvMoreNavFooterFooterText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtvMoreNavFooterFooterText == null) {
            // getResourceName gives the package:id/name form, so the message ends in
            // com.vellania.imc:id/txtv_more_nav_footer_footer_text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemMorenavFooterBinding((LinearLayout) rootView, txtvMoreNavFooterFooterText);
    }
}
