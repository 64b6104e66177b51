/*
 * Holds typed references to a web view, a toolbar and a title text view that the
 * include_financeframe layout adds under a caller-supplied parent. inflate puts the layout's views
 * straight into that parent and then calls bind on it, so the binding's root is the parent itself,
 * not a new view. bind checks the three ids in a fixed order and stops at the first one it cannot
 * find.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.webview.ImcWebView;

public final class IncludeFinanceframeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImcWebView financeWebView;

    @NonNull
    public final Toolbar frameToolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    private IncludeFinanceframeBinding(@NonNull View rootView, @NonNull ImcWebView financeWebView, @NonNull Toolbar frameToolbar, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.financeWebView = financeWebView;
        this.frameToolbar = frameToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFinanceframeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is required because the views are attached to it and bind searches only beneath
        // it, so a null fails at once with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.include_financeframe, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeFinanceframeBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.financeWebView;
            ImcWebView financeWebView = ViewBindings.findChildViewById(rootView, id);
            if (financeWebView == null) {
                break missingId;
            }

            id = R.id.frameToolbar;
            Toolbar frameToolbar = ViewBindings.findChildViewById(rootView, id);
            if (frameToolbar == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new IncludeFinanceframeBinding(rootView, financeWebView, frameToolbar, tvToolbarTitle);
        }
        // id still holds the id tried last, so the message names the first view not found. For
        // example, with the web view present but no toolbar, it names frameToolbar in the
        // package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
