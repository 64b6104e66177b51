/*
 * Gives typed access to the item_privacy_faq_list layout: an image, a ConstraintLayout held as
 * relativeLayout, and a title text, all under a ConstraintLayout root. inflate passes the built
 * tree to bind, which finds the three children in order and throws a NullPointerException naming
 * the first absent one.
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

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPrivacyFaqListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
 
    @NonNull
    public final ImageView imgvPrivacyFaq;
 
    @NonNull
    public final ConstraintLayout relativeLayout;
 
    @NonNull
    public final TextView txtvPrivacyFAQListItemTitle;

    /**
     * Private; bind is the only path that builds a binding.
     */
    private ItemPrivacyFaqListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgvPrivacyFaq, @NonNull ConstraintLayout relativeLayout,
            @NonNull TextView txtvPrivacyFAQListItemTitle) {
        this.rootView = rootView;
        this.imgvPrivacyFaq = imgvPrivacyFaq;
        this.relativeLayout = relativeLayout;
        this.txtvPrivacyFAQListItemTitle = txtvPrivacyFAQListItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivacyFaqListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivacyFaqListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below does so when requested, and parent, if given,
        // supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.item_privacy_faq_list, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivacyFaqListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id still set.
        int id;
        // Order is image, relativeLayout, title; if the image and title are both missing, only the
        // image is named.
        missingId: {
            id = R.id.imgv_privacy_faq;
            ImageView imgvPrivacyFaq = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvPrivacyFaq == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            // The found view is cast to ConstraintLayout, so a view with this id of another class
            // throws ClassCastException.
            ConstraintLayout relativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.txtv_privacy_FAQ_list_item_title;
            TextView txtvPrivacyFAQListItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvPrivacyFAQListItemTitle == null) {
                break missingId;
            }

            return new ItemPrivacyFaqListBinding((ConstraintLayout) rootView, imgvPrivacyFaq,
                    relativeLayout, txtvPrivacyFAQListItemTitle);
        }
        // For a missing title, id is R.id.txtv_privacy_FAQ_list_item_title and the message ends in
        // com.vellania.imc:id/txtv_privacy_FAQ_list_item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
