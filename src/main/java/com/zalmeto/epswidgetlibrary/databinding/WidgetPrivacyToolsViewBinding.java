/*
 * Gives typed access to the three card views and the root of the privacy tools layout. inflate
 * builds the layout without attaching it, adds it to the parent only on request, and calls bind.
 * bind looks up each card by id and throws on the first one missing. The root is taken from the
 * view passed in rather than searched for.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmeto.epswidgetlibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class which represents the Privacy Tools View.
 */
public final class WidgetPrivacyToolsViewBinding implements ViewBinding {
    /**
     * Same object as privacyToolsRoot; kept separately as the value getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardviewPasswordManager;

    @NonNull
    public final CardView cardviewSafeBrowser;

    @NonNull
    public final CardView cardviewSecureVpn;

    @NonNull
    public final ConstraintLayout privacyToolsRoot;

    private WidgetPrivacyToolsViewBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CardView cardviewPasswordManager,
                                          @NonNull CardView cardviewSafeBrowser,
                                          @NonNull CardView cardviewSecureVpn,
                                          @NonNull ConstraintLayout privacyToolsRoot) {
        this.rootView = rootView;
        this.cardviewPasswordManager = cardviewPasswordManager;
        this.cardviewSafeBrowser = cardviewSafeBrowser;
        this.cardviewSecureVpn = cardviewSecureVpn;
        this.privacyToolsRoot = privacyToolsRoot;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetPrivacyToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflation gets no layout params from a container and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetPrivacyToolsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the view is added by hand rather than
        // by the inflater.
        View root = inflater.inflate(R.layout.widget_privacy_tools_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetPrivacyToolsViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and the first null breaks out with id set to that view's
        // id, so only the first missing card is reported.
        missingId:
        {
            id = R.id.cardviewPasswordManager;
            CardView cardviewPasswordManager = ViewBindings.findChildViewById(rootView, id);
            if (cardviewPasswordManager == null) {
                break missingId;
            }

            id = R.id.cardviewSafeBrowser;
            CardView cardviewSafeBrowser = ViewBindings.findChildViewById(rootView, id);
            if (cardviewSafeBrowser == null) {
                break missingId;
            }

            id = R.id.cardviewSecureVpn;
            CardView cardviewSecureVpn = ViewBindings.findChildViewById(rootView, id);
            if (cardviewSecureVpn == null) {
                break missingId;
            }

            // The cast comes after all three lookups, so a root that is not a ConstraintLayout but
            // holds all the cards throws ClassCastException here.
            ConstraintLayout privacyToolsRoot = (ConstraintLayout) rootView;
            return new WidgetPrivacyToolsViewBinding((ConstraintLayout) rootView, cardviewPasswordManager,
                    cardviewSafeBrowser, cardviewSecureVpn, privacyToolsRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
