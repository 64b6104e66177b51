/*
 * Gives typed access to one score factor row: a ConstraintLayout root and three text views.
 * inflate builds the row detached, adds it to a parent only when asked, and passes it to bind.
 * bind checks the three text views by id and throws on the first missing one.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmeto.epswidgetlibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class which represents the Score Factors List Item.
 */
public final class WidgetScoreFactorsListItemBinding implements ViewBinding {
    /**
     * rootView and root are the same view; root is the public handle, and rootView is what getRoot
     * returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView scoreFactorName;

    @NonNull
    public final TextView scoreFactorRating;

    @NonNull
    public final TextView scoreFactorValue;

    private WidgetScoreFactorsListItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout root,
                                              @NonNull TextView scoreFactorName,
                                              @NonNull TextView scoreFactorRating,
                                              @NonNull TextView scoreFactorValue) {
        this.rootView = rootView;
        this.root = root;
        this.scoreFactorName = scoreFactorName;
        this.scoreFactorRating = scoreFactorRating;
        this.scoreFactorValue = scoreFactorValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetScoreFactorsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are resolved from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetScoreFactorsListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding to the parent is done here by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.widget_score_factors_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetScoreFactorsListItemBinding bind(@NonNull View rootView) {
        // Unlike the lookups, this cast runs before the labelled block, so a root that is not a
        // ConstraintLayout throws ClassCastException before any child is searched.
        ConstraintLayout root = (ConstraintLayout) rootView;

        int id;
        // A missing child breaks out with id set to that child's id, which is used after the block
        // to name it.
        missingId:
        {
            id = R.id.score_factor_name;
            TextView scoreFactorName = ViewBindings.findChildViewById(rootView, id);
            if (scoreFactorName == null) {
                break missingId;
            }

            id = R.id.score_factor_rating;
            TextView scoreFactorRating = ViewBindings.findChildViewById(rootView, id);
            if (scoreFactorRating == null) {
                break missingId;
            }

            id = R.id.score_factor_value;
            TextView scoreFactorValue = ViewBindings.findChildViewById(rootView, id);
            if (scoreFactorValue == null) {
                break missingId;
            }

            return new WidgetScoreFactorsListItemBinding((ConstraintLayout) rootView, root, scoreFactorName,
                    scoreFactorRating, scoreFactorValue);
        }
        // Example: if only score_factor_value is absent, the first two lookups pass and the
        // message names score_factor_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
