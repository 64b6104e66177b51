/*
 * Holds the image and partner-name text of the item_service layout under a CardView root. inflate
 * builds the tree and calls bind, which finds both children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
 
    @NonNull
    public final ImageView imgvItemService;
 
    @NonNull
    public final TextView txtvPartnerName;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private ItemServiceBinding(@NonNull CardView rootView, @NonNull ImageView imgvItemService,
            @NonNull TextView txtvPartnerName) {
        this.rootView = rootView;
        this.imgvItemService = imgvItemService;
        this.txtvPartnerName = txtvPartnerName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the parent, if any, gives the root its layout parameters, and
        // attaching happens next.
        View root = inflater.inflate(R.layout.item_service, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id still set.
        int id;
        // The image is looked up before the name, so if both are missing only imgv_item_service is
        // named.
        missingId: {
            id = R.id.imgv_item_service;
            ImageView imgvItemService = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvItemService == null) {
                break missingId;
            }

            id = R.id.txtv_partnerName;
            TextView txtvPartnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvPartnerName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView.
            return new ItemServiceBinding((CardView) rootView, imgvItemService, txtvPartnerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
