/*
 * Wraps the item_monitoredlocation_list layout: a ConstraintLayout root with a chevron image and a
 * title text. Inflating goes through bind, which finds both children by id and throws a
 * NullPointerException naming the first one missing, so the fields are never null once a binding
 * exists.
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

public final class ItemMonitoredlocationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
 
    @NonNull
    public final ImageView imgvMonitoredLocationChevron;
 
    @NonNull
    public final TextView txtvMonitoredLocationListItemTitle;

    /**
     * Private; bind is the only caller and passes views it has already found.
     */
    private ItemMonitoredlocationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgvMonitoredLocationChevron,
            @NonNull TextView txtvMonitoredLocationListItemTitle) {
        this.rootView = rootView;
        this.imgvMonitoredLocationChevron = imgvMonitoredLocationChevron;
        this.txtvMonitoredLocationListItemTitle = txtvMonitoredLocationListItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonitoredlocationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so root layout parameters from the layout are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonitoredlocationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; parent, when given, shapes the root's layout parameters, and
        // attaching, if asked for, is done next.
        View root = inflater.inflate(R.layout.item_monitoredlocation_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonitoredlocationListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id still set.
        int id;
        // The chevron is looked up before the title, so if both are missing the message names the
        // chevron.
        missingId: {
            id = R.id.imgv_monitored_location_chevron;
            ImageView imgvMonitoredLocationChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvMonitoredLocationChevron == null) {
                break missingId;
            }

            id = R.id.txtv_monitored_location_list_item_title;
            TextView txtvMonitoredLocationListItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvMonitoredLocationListItemTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMonitoredlocationListBinding((ConstraintLayout) rootView,
                    imgvMonitoredLocationChevron, txtvMonitoredLocationListItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
