/*
 * Binds the item_profile_list layout: a ConstraintLayout root with two images, a ConstraintLayout
 * held as relativeLayout, and title and subtitle texts. Either inflate overload builds the view
 * tree and calls bind, which looks up all five children by id in a fixed order. The first child
 * that cannot be found stops the work and is reported by resource name in a NullPointerException.
 * A binding that is returned therefore has every field set.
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

public final class ItemProfileListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
 
    @NonNull
    public final ImageView imgvProfileActListItem;
 
    @NonNull
    public final ImageView imgvProfileActPrivacy;
 
    @NonNull
    public final ConstraintLayout relativeLayout;
 
    @NonNull
    public final TextView txtvProfileActListItemSubtitle;
 
    @NonNull
    public final TextView txtvProfileActListItemTitle;

    /**
     * Used only by bind, with the five views it found and the root cast to ConstraintLayout.
     */
    private ItemProfileListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgvProfileActListItem, @NonNull ImageView imgvProfileActPrivacy,
            @NonNull ConstraintLayout relativeLayout,
            @NonNull TextView txtvProfileActListItemSubtitle,
            @NonNull TextView txtvProfileActListItemTitle) {
        this.rootView = rootView;
        this.imgvProfileActListItem = imgvProfileActListItem;
        this.imgvProfileActPrivacy = imgvProfileActPrivacy;
        this.relativeLayout = relativeLayout;
        this.txtvProfileActListItemSubtitle = txtvProfileActListItemSubtitle;
        this.txtvProfileActListItemTitle = txtvProfileActListItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout parameters from a container are applied, and
        // leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflation from attaching; the optional parent still shapes layout
        // parameters, and the next step attaches if asked.
        View root = inflater.inflate(R.layout.item_profile_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id still set.
        int id;
        // The subtitle is looked up before the title, so a layout missing both reports the
        // subtitle.
        missingId: {
            id = R.id.imgv_profile_act_list_item;
            ImageView imgvProfileActListItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvProfileActListItem == null) {
                break missingId;
            }

            id = R.id.imgv_profile_act_privacy;
            ImageView imgvProfileActPrivacy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvProfileActPrivacy == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            // Cast to ConstraintLayout; a view with this id of another class throws
            // ClassCastException rather than being reported as missing.
            ConstraintLayout relativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.txtv_profile_act_list_item_subtitle;
            TextView txtvProfileActListItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileActListItemSubtitle == null) {
                break missingId;
            }

            id = R.id.txtv_profile_act_list_item_title;
            TextView txtvProfileActListItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileActListItemTitle == null) {
                break missingId;
            }

            // The root cast here throws ClassCastException if the root is not a ConstraintLayout,
            // after all lookups have passed.
            return new ItemProfileListBinding((ConstraintLayout) rootView, imgvProfileActListItem,
                    imgvProfileActPrivacy, relativeLayout, txtvProfileActListItemSubtitle,
                    txtvProfileActListItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
