/*
 * Binds the item_monitored_social_media_list layout, whose root is a CardView, to typed fields for
 * an account name, a header row, a monitoring status and an unlink text. inflate builds the view
 * tree and hands it to bind, which looks up four required children. bind returns the binding only
 * when all four are present; otherwise it throws a NullPointerException with the missing view's
 * resource name.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMonitoredSocialMediaListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
 
    @NonNull
    public final TextView accountName;
 
    /**
     * Refers to the same CardView as rootView; bind fills both from the root.
     */
    @NonNull
    public final CardView socialMediaItemCardview;
 
    @NonNull
    public final RelativeLayout socialMediaItemHeader;
 
    @NonNull
    public final TextView socialMediaMonitoringStatus;
 
    @NonNull
    public final TextView unlinkAccount;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ItemMonitoredSocialMediaListBinding(@NonNull CardView rootView,
            @NonNull TextView accountName, @NonNull CardView socialMediaItemCardview,
            @NonNull RelativeLayout socialMediaItemHeader,
            @NonNull TextView socialMediaMonitoringStatus, @NonNull TextView unlinkAccount) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.socialMediaItemCardview = socialMediaItemCardview;
        this.socialMediaItemHeader = socialMediaItemHeader;
        this.socialMediaMonitoringStatus = socialMediaMonitoringStatus;
        this.unlinkAccount = unlinkAccount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonitoredSocialMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonitoredSocialMediaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens below so the same
        // path serves both attachToParent values.
        View root = inflater.inflate(R.layout.item_monitored_social_media_list, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonitoredSocialMediaListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id still set.
        int id;
        // Order decides which id is reported: if both accountName and unlinkAccount are missing,
        // the block stops at accountName and only that name appears in the message.
        missingId: {
            id = R.id.accountName;
            TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            // Taken from the root by cast before any further lookup, so a non-CardView root fails
            // here with ClassCastException even when the later children exist.
            CardView socialMediaItemCardview = (CardView) rootView;

            id = R.id.social_media_item_header;
            RelativeLayout socialMediaItemHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (socialMediaItemHeader == null) {
                break missingId;
            }

            id = R.id.social_media_monitoring_status;
            TextView socialMediaMonitoringStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (socialMediaMonitoringStatus == null) {
                break missingId;
            }

            id = R.id.unlinkAccount;
            TextView unlinkAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unlinkAccount == null) {
                break missingId;
            }

            return new ItemMonitoredSocialMediaListBinding((CardView) rootView, accountName,
                    socialMediaItemCardview, socialMediaItemHeader, socialMediaMonitoringStatus,
                    unlinkAccount);
        }
        // Reached only through a break; id still holds the lookup that failed, and getResourceName
        // gives its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
