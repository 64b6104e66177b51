/*
 * Holds typed references to the progress bar, swipe container, web view and nested error frame
 * that include_imcwebview adds under a caller-supplied parent. inflate attaches the layout to the
 * parent and then binds against that parent, so getRoot returns the parent. bind resolves the ids
 * in the order errorFrame, progressBar, srlImcWebViewSwipeContainer, wvImcWebViewWebContent and
 * throws for the first one missing.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.webview.CustomWebView;
import com.vellania.imc.widgets.WebViewSwipeRefreshLayout;

public final class IncludeImcwebviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Wraps the error-frame container in its own binding, so callers reach its child views through
     * this field rather than through a plain View.
     */
    @NonNull
    public final IncludeErrorframeBinding errorFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebViewSwipeRefreshLayout srlImcWebViewSwipeContainer;

    @NonNull
    public final CustomWebView wvImcWebViewWebContent;

    private IncludeImcwebviewBinding(@NonNull View rootView, @NonNull IncludeErrorframeBinding errorFrame, @NonNull ProgressBar progressBar, @NonNull WebViewSwipeRefreshLayout srlImcWebViewSwipeContainer, @NonNull CustomWebView wvImcWebViewWebContent) {
        this.rootView = rootView;
        this.errorFrame = errorFrame;
        this.progressBar = progressBar;
        this.srlImcWebViewSwipeContainer = srlImcWebViewSwipeContainer;
        this.wvImcWebViewWebContent = wvImcWebViewWebContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeImcwebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        // Null is rejected here because the views are attached to the parent and later found only
        // among its children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.include_imcwebview, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeImcwebviewBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.errorFrame;
            View errorFrame = ViewBindings.findChildViewById(rootView, id);
            if (errorFrame == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, so any exception it
            // raises comes before progressBar and the later ids are checked.
            IncludeErrorframeBinding binderrorFrame = IncludeErrorframeBinding.bind(errorFrame);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.srlImcWebViewSwipeContainer;
            WebViewSwipeRefreshLayout srlImcWebViewSwipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (srlImcWebViewSwipeContainer == null) {
                break missingId;
            }

            id = R.id.wvImcWebViewWebContent;
            CustomWebView wvImcWebViewWebContent = ViewBindings.findChildViewById(rootView, id);
            if (wvImcWebViewWebContent == null) {
                break missingId;
            }

            return new IncludeImcwebviewBinding(rootView, binderrorFrame, progressBar, srlImcWebViewSwipeContainer, wvImcWebViewWebContent);
        }
        // Reports the id held when the block was left, which is the first missing view in the
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
