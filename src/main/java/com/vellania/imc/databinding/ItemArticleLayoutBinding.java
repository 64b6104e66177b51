/*
 * Holds typed references to a web view, a linear layout and two text views inside the
 * item_article_layout layout, whose root is a ConstraintLayout. inflate builds the layout without
 * attaching it, adds it to the parent only when asked, then passes the new root to bind. bind
 * looks up four ids in order and throws for the first that is missing; a root of any other type
 * fails on the cast.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.webview.CustomWebView;

public final class ItemArticleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomWebView articleWebView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView txtvArticleViewNext;

    @NonNull
    public final TextView txtvArticleViewPrev;

    private ItemArticleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CustomWebView articleWebView, @NonNull LinearLayout linearLayout, @NonNull TextView txtvArticleViewNext, @NonNull TextView txtvArticleViewPrev) {
        this.rootView = rootView;
        this.articleWebView = articleWebView;
        this.linearLayout = linearLayout;
        this.txtvArticleViewNext = txtvArticleViewNext;
        this.txtvArticleViewPrev = txtvArticleViewPrev;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's own layout attributes are not turned into layout
        // parameters, and the view stays detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_article_layout, parent, false);
        if (attachToParent) {
            // Adding here instead of passing true to inflate keeps view pointing at the layout
            // root, not at the parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemArticleLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.articleWebView;
            CustomWebView articleWebView = ViewBindings.findChildViewById(rootView, id);
            if (articleWebView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.txtvArticleViewNext;
            TextView txtvArticleViewNext = ViewBindings.findChildViewById(rootView, id);
            if (txtvArticleViewNext == null) {
                break missingId;
            }

            id = R.id.txtvArticleViewPrev;
            TextView txtvArticleViewPrev = ViewBindings.findChildViewById(rootView, id);
            if (txtvArticleViewPrev == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if bind is given a root of
            // another type, but only after all four lookups succeed.
            return new ItemArticleLayoutBinding((ConstraintLayout) rootView, articleWebView, linearLayout, txtvArticleViewNext, txtvArticleViewPrev);
        }
        // id holds the id tried last. For instance, a layout with everything except
        // txtvArticleViewPrev yields a message naming that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
