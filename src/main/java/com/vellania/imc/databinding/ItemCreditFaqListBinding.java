/*
 * Holds typed references to an image, a title text and a nested ConstraintLayout inside the
 * item_credit_faq_list layout, whose root is also a ConstraintLayout. inflate creates the layout
 * unattached, adds it to a parent on request, and passes its root to bind. bind resolves three ids
 * in order and reports the first one not found.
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

public final class ItemCreditFaqListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgvCreditFaq;

    /**
     * A child ConstraintLayout found by id, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout relativeLayout;

    @NonNull
    public final TextView txtvCreditFAQListItemTitle;

    private ItemCreditFaqListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgvCreditFaq, @NonNull ConstraintLayout relativeLayout, @NonNull TextView txtvCreditFAQListItemTitle) {
        this.rootView = rootView;
        this.imgvCreditFaq = imgvCreditFaq;
        this.relativeLayout = relativeLayout;
        this.txtvCreditFAQListItemTitle = txtvCreditFAQListItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreditFaqListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreditFaqListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root. Passing attachToParent true
        // with a null parent fails at addView.
        View view = inflater.inflate(R.layout.item_credit_faq_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCreditFaqListBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.imgvCreditFaq;
            ImageView imgvCreditFaq = ViewBindings.findChildViewById(rootView, id);
            if (imgvCreditFaq == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.txtvCreditFAQListItemTitle;
            TextView txtvCreditFAQListItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtvCreditFAQListItemTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast, only after all three lookups
            // have succeeded.
            return new ItemCreditFaqListBinding((ConstraintLayout) rootView, imgvCreditFaq, relativeLayout, txtvCreditFAQListItemTitle);
        }
        // If imgvCreditFaq is found but relativeLayout is not, id still holds R.id.relativeLayout
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
