/*
 * Binds the item_morenav_section layout: a LinearLayout root with a header row, its header text
 * and a child container. The inflate overloads hand the new tree to bind, which resolves the three
 * children in a fixed order. bind either returns a complete binding or throws a
 * NullPointerException naming the first child it did not find.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMorenavSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
 
    @NonNull
    public final LinearLayout llMoreNavSectionChildContainer;
 
    @NonNull
    public final LinearLayout llMoreNavSectionHeader;
 
    @NonNull
    public final TextView txtvMoreNavSectionHeader;

    /**
     * Called only from bind once all three views are found.
     */
    private ItemMorenavSectionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMoreNavSectionChildContainer,
            @NonNull LinearLayout llMoreNavSectionHeader, @NonNull TextView txtvMoreNavSectionHeader) {
        this.rootView = rootView;
        this.llMoreNavSectionChildContainer = llMoreNavSectionChildContainer;
        this.llMoreNavSectionHeader = llMoreNavSectionHeader;
        this.txtvMoreNavSectionHeader = txtvMoreNavSectionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMorenavSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the layout's root layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMorenavSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; a parent passed here still yields layout parameters, and
        // addView below attaches when asked.
        View root = inflater.inflate(R.layout.item_morenav_section, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMorenavSectionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id still set.
        int id;
        // The child container is checked first, so a layout missing both it and the header text
        // reports the container.
        missingId: {
            id = R.id.ll_more_nav_section_child_container;
            LinearLayout llMoreNavSectionChildContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMoreNavSectionChildContainer == null) {
                break missingId;
            }

            id = R.id.ll_more_nav_section_header;
            LinearLayout llMoreNavSectionHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMoreNavSectionHeader == null) {
                break missingId;
            }

            id = R.id.txtv_more_nav_section_header;
            TextView txtvMoreNavSectionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtvMoreNavSectionHeader == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a LinearLayout; it runs
            // only after all three lookups succeed.
            return new ItemMorenavSectionBinding((LinearLayout) rootView,
                    llMoreNavSectionChildContainer, llMoreNavSectionHeader,
                    txtvMoreNavSectionHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
