/*
 * Holds direct references to the views of the item_digital_privacy_landing_list layout so callers
 * reach them without repeated id lookups. Both inflate methods end in bind, and a caller that
 * already has the inflated view can call bind directly. bind looks up six required children below
 * a CardView root. It throws a NullPointerException naming the first one it cannot find, so a
 * finished binding holds no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemElreRaLandingListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
 
    @NonNull
    public final ConstraintLayout digitalItemContentWrapper;
 
    @NonNull
    public final ImageView imageViewIcon;
 
    @NonNull
    public final TextView privacyAnswersBody;
 
    /**
     * Same object as rootView, because bind takes it from the root by cast rather than by a child
     * lookup.
     */
    @NonNull
    public final CardView privacyAnswersItemCardview;
 
    @NonNull
    public final TextView privacyAnswersTitle;
 
    @NonNull
    public final TextView privacyDeviceStatus;
 
    @NonNull
    public final TextView privacyTxtvBtnInstall;

    /**
     * Private, so every instance comes from bind after all views have been found.
     */
    private ItemElreRaLandingListBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout digitalItemContentWrapper, @NonNull ImageView imageViewIcon,
            @NonNull TextView privacyAnswersBody, @NonNull CardView privacyAnswersItemCardview,
            @NonNull TextView privacyAnswersTitle, @NonNull TextView privacyDeviceStatus,
            @NonNull TextView privacyTxtvBtnInstall) {
        this.rootView = rootView;
        this.digitalItemContentWrapper = digitalItemContentWrapper;
        this.imageViewIcon = imageViewIcon;
        this.privacyAnswersBody = privacyAnswersBody;
        this.privacyAnswersItemCardview = privacyAnswersItemCardview;
        this.privacyAnswersTitle = privacyAnswersTitle;
        this.privacyDeviceStatus = privacyDeviceStatus;
        this.privacyTxtvBtnInstall = privacyTxtvBtnInstall;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemElreRaLandingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the layout's root are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemElreRaLandingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, if given, still lets the inflater build
        // the root's layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_digital_privacy_landing_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemElreRaLandingListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id still set.
        int id;
        // Lookups run in this fixed order and stop at the first missing view, so when several are
        // absent only the earliest one is named.
        missingId: {
            id = R.id.digital_item_content_wrapper;
            ConstraintLayout digitalItemContentWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (digitalItemContentWrapper == null) {
                break missingId;
            }

            id = R.id.imageView_icon;
            ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            id = R.id.privacy_answers_body;
            TextView privacyAnswersBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyAnswersBody == null) {
                break missingId;
            }

            // The root itself is the card; findChildViewById searches only below the root, and
            // this cast throws ClassCastException if the root is not a CardView.
            CardView privacyAnswersItemCardview = (CardView) rootView;

            id = R.id.privacy_answers_title;
            TextView privacyAnswersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyAnswersTitle == null) {
                break missingId;
            }

            id = R.id.privacy_device_status;
            TextView privacyDeviceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyDeviceStatus == null) {
                break missingId;
            }

            id = R.id.privacy_txtv_btn_install;
            TextView privacyTxtvBtnInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyTxtvBtnInstall == null) {
                break missingId;
            }

            return new ItemElreRaLandingListBinding((CardView) rootView,
                    digitalItemContentWrapper, imageViewIcon, privacyAnswersBody,
                    privacyAnswersItemCardview, privacyAnswersTitle, privacyDeviceStatus,
                    privacyTxtvBtnInstall);
        }
        // Turns the numeric id into its full resource name; for example, if privacy_answers_title
        // is missing, id still holds R.id.privacy_answers_title and the message ends in
        // com.vellania.imc:id/privacy_answers_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
