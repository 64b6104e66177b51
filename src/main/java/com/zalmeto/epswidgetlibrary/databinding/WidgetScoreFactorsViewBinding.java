/*
 * Gives typed access to the score factors section: a top container, a title image, title text, a
 * chevron image and a recycler view under a ConstraintLayout root. inflate builds the layout
 * detached, attaches it on request and calls bind. bind looks up the five children by id in order
 * and throws, naming the first one missing, so a returned binding has every field set.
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
 * Class which represents the Score Factors View.
 */
public final class WidgetScoreFactorsViewBinding implements ViewBinding {
    /**
     * Same object as root; this private copy backs getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageChevron;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView scoreFactorsRecycler;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout topContainer;

    private WidgetScoreFactorsViewBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView imageChevron, @NonNull ConstraintLayout root,
                                          @NonNull RecyclerView scoreFactorsRecycler,
                                          @NonNull ImageView titleImage, @NonNull TextView titleText,
                                          @NonNull ConstraintLayout topContainer) {
        this.rootView = rootView;
        this.imageChevron = imageChevron;
        this.root = root;
        this.scoreFactorsRecycler = scoreFactorsRecycler;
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
    public static WidgetScoreFactorsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so callers must add getRoot to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetScoreFactorsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and when attachToParent is true it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.widget_score_factors_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetScoreFactorsViewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one failure path: a null lookup breaks out with id left at the
        // id that was being searched.
        missingId:
        {
            id = R.id.image_chevron;
            // findChildViewById searches rootView's descendants, not rootView itself, and returns
            // null on no match.
            ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
            if (imageChevron == null) {
                break missingId;
            }

            // The root comes from a cast between the chevron and recycler lookups, so a root that
            // is not a ConstraintLayout throws ClassCastException only if image_chevron was found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.score_factors_recycler;
            RecyclerView scoreFactorsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (scoreFactorsRecycler == null) {
                break missingId;
            }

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

            return new WidgetScoreFactorsViewBinding((ConstraintLayout) rootView, imageChevron, root,
                    scoreFactorsRecycler, titleImage, titleText, topContainer);
        }
        // Example: if image_chevron is present but score_factors_recycler is not, the message ends
        // with the recycler's resource name, in the form package:id/score_factors_recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
