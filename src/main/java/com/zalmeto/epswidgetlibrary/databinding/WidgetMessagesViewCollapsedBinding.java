/*
 * Gives typed access to the views of the collapsed messages layout. inflate builds the layout
 * detached from any parent, adds it only when attachToParent is set, and passes the new view to
 * bind. bind can also wrap a view already inflated from this layout. It looks up each required
 * child by id and stops at the first one absent, so an instance exists only when every field holds
 * a view.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeto.epswidgetlibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class which represents the Messages View in a Collapsed state.
 */
public final class WidgetMessagesViewCollapsedBinding implements ViewBinding {
    /**
     * Same object as the public root field; this one is what getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageChevron;

    @NonNull
    public final RecyclerView messagesRecycler;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout topContainer;

    private WidgetMessagesViewCollapsedBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView imageChevron, @NonNull RecyclerView messagesRecycler,
                                               @NonNull ConstraintLayout root, @NonNull ImageView titleImage,
                                               @NonNull TextView titleText, @NonNull ConstraintLayout topContainer) {
        this.rootView = rootView;
        this.imageChevron = imageChevron;
        this.messagesRecycler = messagesRecycler;
        this.root = root;
        this.titleImage = titleImage;
        this.titleText = titleText;
        this.topContainer = topContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMessagesViewCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMessagesViewCollapsedBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here, and any adding happens below,
        // so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_messages_view_collapsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMessagesViewCollapsedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // searched, which the lines after the block turn into the error message.
        missingId:
        {
            id = R.id.image_chevron;
            ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
            if (imageChevron == null) {
                break missingId;
            }

            id = R.id.messages_recycler;
            RecyclerView messagesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (messagesRecycler == null) {
                break missingId;
            }

            // Taken by cast, since findChildViewById searches only the root's descendants; a root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title_image;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            return new WidgetMessagesViewCollapsedBinding((ConstraintLayout) rootView, imageChevron,
                    messagesRecycler, root, titleImage, titleText, topContainer);
        }
        // Example: if title_text is absent, the message ends with its resource name, in the form
        // package:id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
