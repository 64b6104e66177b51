/*
 * Holds typed references to the views of the item_alert layout, whose root is a CardView: a side
 * view, a constraint-layout wrapper and a nested content binding. inflate creates the layout
 * detached, optionally adds it to a parent, and hands the new root to bind. bind resolves three
 * child ids in order, wraps the content container in its own binding, and reuses the root itself
 * as slAlertItemSwipeContent.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ItemAlertBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final View alertSideSideview;

    @NonNull
    public final IncludeAlertitemcontentBinding layoutAlertItemContent;

    @NonNull
    public final ConstraintLayout llAlertItemBottomWrapperRight;

    /**
     * Refers to the same CardView object as rootView.
     */
    @NonNull
    public final CardView slAlertItemSwipeContent;

    private ItemAlertBinding(@NonNull CardView rootView, @NonNull View alertSideSideview, @NonNull IncludeAlertitemcontentBinding layoutAlertItemContent, @NonNull ConstraintLayout llAlertItemBottomWrapperRight, @NonNull CardView slAlertItemSwipeContent) {
        this.rootView = rootView;
        this.alertSideSideview = alertSideSideview;
        this.layoutAlertItemContent = layoutAlertItemContent;
        this.llAlertItemBottomWrapperRight = llAlertItemBottomWrapperRight;
        this.slAlertItemSwipeContent = slAlertItemSwipeContent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attaching, which leaves the caller to place the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, which is
        // what bind needs. attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.item_alert, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAlertBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.alert_side_sideview;
            View alertSideSideview = ViewBindings.findChildViewById(rootView, id);
            if (alertSideSideview == null) {
                break missingId;
            }

            id = R.id.layoutAlertItemContent;
            View layoutAlertItemContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlertItemContent == null) {
                break missingId;
            }
            // Built as soon as its container is found, so an exception from the nested bind comes
            // before llAlertItemBottomWrapperRight is checked.
            IncludeAlertitemcontentBinding binderlayoutAlertItemContent = IncludeAlertitemcontentBinding.bind(layoutAlertItemContent);

            id = R.id.llAlertItemBottomWrapperRight;
            ConstraintLayout llAlertItemBottomWrapperRight = ViewBindings.findChildViewById(rootView, id);
            if (llAlertItemBottomWrapperRight == null) {
                break missingId;
            }

            // Taken from the root directly rather than searched for, since findChildViewById looks
            // only beneath the root and would not return the root itself.
            CardView slAlertItemSwipeContent = (CardView) rootView;

            return new ItemAlertBinding((CardView) rootView, alertSideSideview, binderlayoutAlertItemContent, llAlertItemBottomWrapperRight, slAlertItemSwipeContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
