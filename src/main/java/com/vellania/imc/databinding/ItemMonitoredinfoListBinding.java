/*
 * Gives typed access to the views of the item_monitoredinfo_list layout: a ConstraintLayout root
 * holding a list-item container, two images, a LinearLayout and three texts. The inflate overloads
 * turn the layout into a view tree and pass it to bind, which resolves seven required children by
 * id in a fixed order. The first missing child ends the search and is reported through a
 * NullPointerException carrying its resource name, so a returned binding never has a null field.
 * The root is exposed both through getRoot and as clMonitoredInfo.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMonitoredinfoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
 
    /**
     * Same view as rootView; bind assigns it from the root, not from a lookup, so it needs no id
     * check.
     */
    @NonNull
    public final ConstraintLayout clMonitoredInfo;
 
    @NonNull
    public final ConstraintLayout clMonitoredInfoListItem;
 
    @NonNull
    public final ImageView imgvMonitoredInfoChevron;
 
    @NonNull
    public final ImageView imgvMonitoredInfoListItem;
 
    @NonNull
    public final LinearLayout llMonitoredInfoNext;
 
    @NonNull
    public final TextView txtvMonitoredInfoAdd;
 
    @NonNull
    public final TextView txtvMonitoredInfoCount;
 
    @NonNull
    public final TextView txtvMonitoredInfoListItemTitle;

    /**
     * Reachable only from bind, which passes the root twice, once as rootView and once as
     * clMonitoredInfo.
     */
    private ItemMonitoredinfoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMonitoredInfo,
            @NonNull ConstraintLayout clMonitoredInfoListItem,
            @NonNull ImageView imgvMonitoredInfoChevron, @NonNull ImageView imgvMonitoredInfoListItem,
            @NonNull LinearLayout llMonitoredInfoNext, @NonNull TextView txtvMonitoredInfoAdd,
            @NonNull TextView txtvMonitoredInfoCount,
            @NonNull TextView txtvMonitoredInfoListItemTitle) {
        this.rootView = rootView;
        this.clMonitoredInfo = clMonitoredInfo;
        this.clMonitoredInfoListItem = clMonitoredInfoListItem;
        this.imgvMonitoredInfoChevron = imgvMonitoredInfoChevron;
        this.imgvMonitoredInfoListItem = imgvMonitoredInfoListItem;
        this.llMonitoredInfoNext = llMonitoredInfoNext;
        this.txtvMonitoredInfoAdd = txtvMonitoredInfoAdd;
        this.txtvMonitoredInfoCount = txtvMonitoredInfoCount;
        this.txtvMonitoredInfoListItemTitle = txtvMonitoredInfoListItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonitoredinfoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the item with no parent and leaves it detached; the caller adds it to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonitoredinfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a given parent only supplies layout parameters for the
        // root, and addView below does the attaching.
        View root = inflater.inflate(R.layout.item_monitoredinfo_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonitoredinfoListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id still set.
        int id;
        // After the root cast, seven lookups follow in this order; when several children are
        // missing, only the earliest is named.
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException at once rather than reporting a missing id.
            ConstraintLayout clMonitoredInfo = (ConstraintLayout) rootView;

            id = R.id.cl_monitored_info_list_item;
            ConstraintLayout clMonitoredInfoListItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clMonitoredInfoListItem == null) {
                break missingId;
            }

            id = R.id.imgv_monitored_info_chevron;
            ImageView imgvMonitoredInfoChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvMonitoredInfoChevron == null) {
                break missingId;
            }

            id = R.id.imgv_monitored_info_list_item;
            ImageView imgvMonitoredInfoListItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvMonitoredInfoListItem == null) {
                break missingId;
            }

            id = R.id.ll_monitored_info_next;
            LinearLayout llMonitoredInfoNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMonitoredInfoNext == null) {
                break missingId;
            }

            // Each lookup result is also cast to its field type, so a view found with the right id
            // but of another class throws ClassCastException instead of NullPointerException.
            id = R.id.txtv_monitored_info_add;
            TextView txtvMonitoredInfoAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvMonitoredInfoAdd == null) {
                break missingId;
            }

            id = R.id.txtv_monitored_info_count;
            TextView txtvMonitoredInfoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvMonitoredInfoCount == null) {
                break missingId;
            }

            id = R.id.txtv_monitored_info_list_item_title;
            TextView txtvMonitoredInfoListItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvMonitoredInfoListItemTitle == null) {
                break missingId;
            }

            return new ItemMonitoredinfoListBinding((ConstraintLayout) rootView, clMonitoredInfo,
                    clMonitoredInfoListItem, imgvMonitoredInfoChevron, imgvMonitoredInfoListItem,
                    llMonitoredInfoNext, txtvMonitoredInfoAdd, txtvMonitoredInfoCount,
                    txtvMonitoredInfoListItemTitle);
        }
        // Example: with txtv_monitored_info_add absent, the first four lookups succeed, id is left
        // at R.id.txtv_monitored_info_add, and the message ends in
        // com.vellania.imc:id/txtv_monitored_info_add.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
