/*
 * Holds typed references to the chevron image and title text of the item_credit_health_faq layout,
 * whose root is a ConstraintLayout. inflate creates the layout detached, optionally adds it to a
 * parent, and binds the new root; bind looks up both ids in order and fails on the first that is
 * missing.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ItemCreditHealthFaqBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgvCreditHealthChevron;

    @NonNull
    public final TextView txtvCreditHealthFAQTitle;

    private ItemCreditHealthFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgvCreditHealthChevron, @NonNull TextView txtvCreditHealthFAQTitle) {
        this.rootView = rootView;
        this.imgvCreditHealthChevron = imgvCreditHealthChevron;
        this.txtvCreditHealthFAQTitle = txtvCreditHealthFAQTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreditHealthFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreditHealthFaqBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here. attachToParent true requires
        // it to be non-null for addView.
        View view = inflater.inflate(R.layout.item_credit_health_faq, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCreditHealthFaqBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.imgvCreditHealthChevron;
            ImageView imgvCreditHealthChevron = ViewBindings.findChildViewById(rootView, id);
            if (imgvCreditHealthChevron == null) {
                break missingId;
            }

            id = R.id.txtvCreditHealthFAQTitle;
            TextView txtvCreditHealthFAQTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtvCreditHealthFAQTitle == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new ItemCreditHealthFaqBinding((ConstraintLayout) rootView, imgvCreditHealthChevron, txtvCreditHealthFAQTitle);
        }
        // With the chevron missing, the message names imgvCreditHealthChevron, and the title is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
