/*
 * Holds typed references to the views of the item_digital_privacy_devices_install_list layout: a
 * nested ConstraintLayout, two images and two text views, plus the ConstraintLayout root exposed
 * both through getRoot and as digitalDevicesContainerWrapper. inflate builds the layout detached,
 * adds it to a parent when asked and hands the root to bind. bind mixes lookups with the root
 * cast, so failures appear in a fixed order: first cl_digital_devices_layout, then the cast, then
 * four more ids.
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

public final class ItemElreRaDevicesInstallListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child layout found by id, not the root.
     */
    @NonNull
    public final ConstraintLayout clDigitalDevicesLayout;

    /**
     * Holds the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout digitalDevicesContainerWrapper;

    @NonNull
    public final ImageView imgvDigitalDevicesActPrivacy;

    @NonNull
    public final ImageView imgvDigitalDevicesListItem;

    @NonNull
    public final TextView txtvDevicesAppInstallActListItemSubtitle;

    @NonNull
    public final TextView txtvDigitalDevicesListItemTitle;

    private ItemElreRaDevicesInstallListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDigitalDevicesLayout, @NonNull ConstraintLayout digitalDevicesContainerWrapper, @NonNull ImageView imgvDigitalDevicesActPrivacy, @NonNull ImageView imgvDigitalDevicesListItem, @NonNull TextView txtvDevicesAppInstallActListItemSubtitle, @NonNull TextView txtvDigitalDevicesListItemTitle) {
        this.rootView = rootView;
        this.clDigitalDevicesLayout = clDigitalDevicesLayout;
        this.digitalDevicesContainerWrapper = digitalDevicesContainerWrapper;
        this.imgvDigitalDevicesActPrivacy = imgvDigitalDevicesActPrivacy;
        this.imgvDigitalDevicesListItem = imgvDigitalDevicesListItem;
        this.txtvDevicesAppInstallActListItemSubtitle = txtvDevicesAppInstallActListItemSubtitle;
        this.txtvDigitalDevicesListItemTitle = txtvDigitalDevicesListItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemElreRaDevicesInstallListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemElreRaDevicesInstallListBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the call returns the layout's own root, and the parent, if any,
        // only supplies layout parameters.
        View view = inflater.inflate(R.layout.item_digital_privacy_devices_install_list, parent, false);
        // attachToParent true with a null parent fails here at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemElreRaDevicesInstallListBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.cl_digital_devices_layout;
            ConstraintLayout clDigitalDevicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (clDigitalDevicesLayout == null) {
                break missingId;
            }

            // The root is cast directly because findChildViewById searches only beneath it. A root
            // of another type throws ClassCastException here, after the first lookup but before
            // the images are checked.
            ConstraintLayout digitalDevicesContainerWrapper = (ConstraintLayout) rootView;

            id = R.id.imgv_digital_devices_act_privacy;
            ImageView imgvDigitalDevicesActPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (imgvDigitalDevicesActPrivacy == null) {
                break missingId;
            }

            id = R.id.imgv_digital_devices_list_item;
            ImageView imgvDigitalDevicesListItem = ViewBindings.findChildViewById(rootView, id);
            if (imgvDigitalDevicesListItem == null) {
                break missingId;
            }

            id = R.id.txtv_devices_app_install_act_list_item_subtitle;
            TextView txtvDevicesAppInstallActListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtvDevicesAppInstallActListItemSubtitle == null) {
                break missingId;
            }

            id = R.id.txtv_digital_devices_list_item_title;
            TextView txtvDigitalDevicesListItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtvDigitalDevicesListItemTitle == null) {
                break missingId;
            }

            return new ItemElreRaDevicesInstallListBinding((ConstraintLayout) rootView, clDigitalDevicesLayout, digitalDevicesContainerWrapper, imgvDigitalDevicesActPrivacy, imgvDigitalDevicesListItem, txtvDevicesAppInstallActListItemSubtitle, txtvDigitalDevicesListItemTitle);
        }
        // id holds the resource whose lookup failed. With everything found but the title, the
        // message ends in the entry txtv_digital_devices_list_item_title, the resource name rather
        // than the camel-case field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
