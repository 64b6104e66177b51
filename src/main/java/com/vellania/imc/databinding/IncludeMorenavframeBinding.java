/*
 * Holds typed references to a headline text, a recycler view, a swipe-refresh container, a toolbar
 * and a nested error frame that include_morenavframe adds under a given parent. inflate attaches
 * the layout to that parent and binds against it, so the parent serves as root. bind looks up five
 * ids in declaration order, wraps the error frame in its own binding, and fails with the first id
 * it cannot find.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class IncludeMorenavframeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as the nested binding rather than a View, so the error frame's own children are
     * reachable without another lookup.
     */
    @NonNull
    public final IncludeErrorframeBinding errorFrame;

    @NonNull
    public final TextView frameHeadline;

    @NonNull
    public final RecyclerView rvMoreNavFrameContent;

    @NonNull
    public final SwipeRefreshLayout srlMoreNavFrameSwipeContainer;

    @NonNull
    public final Toolbar tbMoreFrame;

    private IncludeMorenavframeBinding(@NonNull View rootView, @NonNull IncludeErrorframeBinding errorFrame, @NonNull TextView frameHeadline, @NonNull RecyclerView rvMoreNavFrameContent, @NonNull SwipeRefreshLayout srlMoreNavFrameSwipeContainer, @NonNull Toolbar tbMoreFrame) {
        this.rootView = rootView;
        this.errorFrame = errorFrame;
        this.frameHeadline = frameHeadline;
        this.rvMoreNavFrameContent = rvMoreNavFrameContent;
        this.srlMoreNavFrameSwipeContainer = srlMoreNavFrameSwipeContainer;
        this.tbMoreFrame = tbMoreFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMorenavframeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        // This variant has no attach flag: the layout is always added to the parent, so a null
        // parent is refused with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.include_morenavframe, parent);
        // Binding against the parent works because findChildViewById searches beneath the given
        // view, and the just-inflated views now sit there.
        return bind(parent);
    }

    @NonNull
    public static IncludeMorenavframeBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.errorFrame;
            View errorFrame = ViewBindings.findChildViewById(rootView, id);
            if (errorFrame == null) {
                break missingId;
            }
            // Built right after its container is found, so an exception from the nested bind
            // surfaces before frameHeadline is looked up.
            IncludeErrorframeBinding binderrorFrame = IncludeErrorframeBinding.bind(errorFrame);

            id = R.id.frameHeadline;
            TextView frameHeadline = ViewBindings.findChildViewById(rootView, id);
            if (frameHeadline == null) {
                break missingId;
            }

            id = R.id.rvMoreNavFrameContent;
            RecyclerView rvMoreNavFrameContent = ViewBindings.findChildViewById(rootView, id);
            if (rvMoreNavFrameContent == null) {
                break missingId;
            }

            id = R.id.srlMoreNavFrameSwipeContainer;
            SwipeRefreshLayout srlMoreNavFrameSwipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (srlMoreNavFrameSwipeContainer == null) {
                break missingId;
            }

            id = R.id.tbMoreFrame;
            Toolbar tbMoreFrame = ViewBindings.findChildViewById(rootView, id);
            if (tbMoreFrame == null) {
                break missingId;
            }

            return new IncludeMorenavframeBinding(rootView, binderrorFrame, frameHeadline, rvMoreNavFrameContent, srlMoreNavFrameSwipeContainer, tbMoreFrame);
        }
        // If, say, errorFrame and frameHeadline exist but rvMoreNavFrameContent does not, id holds
        // R.id.rvMoreNavFrameContent here and the exception message carries its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
