/*
 * Holds typed references to a chevron image, a pie chart and a title text inside the
 * item_brandingconfig_list layout, whose ConstraintLayout root is exposed both through getRoot and
 * as clBrandingConfig. inflate builds the layout detached, adds it to a parent only when asked,
 * and binds the new root. bind casts the root first and then looks up three child ids in order,
 * failing on the first one absent.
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
import com.vellania.imc.utils.view.PieChart;

public final class ItemBrandingconfigListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clBrandingConfig;

    @NonNull
    public final ImageView imgvBrandingConfigChevron;

    @NonNull
    public final PieChart pcBrandingConfig;

    @NonNull
    public final TextView txtvBrandingConfigListItemTitle;

    private ItemBrandingconfigListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBrandingConfig, @NonNull ImageView imgvBrandingConfigChevron, @NonNull PieChart pcBrandingConfig, @NonNull TextView txtvBrandingConfigListItemTitle) {
        this.rootView = rootView;
        this.clBrandingConfig = clBrandingConfig;
        this.imgvBrandingConfigChevron = imgvBrandingConfigChevron;
        this.pcBrandingConfig = pcBrandingConfig;
        this.txtvBrandingConfigListItemTitle = txtvBrandingConfigListItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrandingconfigListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandingconfigListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attaching happens in the next
        // step and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_brandingconfig_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBrandingconfigListBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            // The cast comes before any id is assigned, so a root that is not a ConstraintLayout
            // fails with ClassCastException rather than the missing-view exception. Taking the
            // root directly is needed because findChildViewById does not match the root's own id.
            ConstraintLayout clBrandingConfig = (ConstraintLayout) rootView;

            id = R.id.imgvBrandingConfigChevron;
            ImageView imgvBrandingConfigChevron = ViewBindings.findChildViewById(rootView, id);
            if (imgvBrandingConfigChevron == null) {
                break missingId;
            }

            id = R.id.pcBrandingConfig;
            PieChart pcBrandingConfig = ViewBindings.findChildViewById(rootView, id);
            if (pcBrandingConfig == null) {
                break missingId;
            }

            id = R.id.txtvBrandingConfigListItemTitle;
            TextView txtvBrandingConfigListItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtvBrandingConfigListItemTitle == null) {
                break missingId;
            }

            return new ItemBrandingconfigListBinding((ConstraintLayout) rootView, clBrandingConfig, imgvBrandingConfigChevron, pcBrandingConfig, txtvBrandingConfigListItemTitle);
        }
        // Only the breaks below the cast reach here, and each sets id first, so id is always
        // assigned. With the chevron and chart present but no title, the message names
        // txtvBrandingConfigListItemTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
