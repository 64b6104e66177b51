/*
 * Gives typed access to the profile completion card: a CircularProgressView, two RelativeLayouts
 * and nine text views. inflate builds the layout without attaching it, attaches it on request, and
 * hands it to bind. bind looks up all twelve children by id in a fixed order and throws on the
 * first missing one, so every field of a returned binding holds a view. The CardView root is
 * reached only through getRoot.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmeto.epswidgetlibrary.R;
import com.zalmeto.epswidgetlibrary.utils.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class which represents what the Profile Completion View looks like.
 */
public final class WidgetProfileCompletionViewBinding implements ViewBinding {
    /**
     * The root of this layout is a CardView rather than a ConstraintLayout, and unlike the
     * children it has no public field of its own.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The assignment in bind casts the found view, so a view of another type with this id throws
     * ClassCastException there.
     */
    @NonNull
    public final CircularProgressView cpvProfileCompletion;

    /**
     * bind requires both RelativeLayouts, even if a caller uses neither.
     */
    @NonNull
    public final RelativeLayout rlProfileCompletionLeft;

    @NonNull
    public final RelativeLayout rlProfileCompletionMain;

    /**
     * Each category has a name field and a matching Pct field. The six are looked up one by one,
     * so any single one missing stops binding.
     */
    @NonNull
    public final TextView txtvProfileCompletionFirstCategory;

    @NonNull
    public final TextView txtvProfileCompletionFirstCategoryPct;

    @NonNull
    public final TextView txtvProfileCompletionItemsMonitored;

    @NonNull
    public final TextView txtvProfileCompletionPct;

    @NonNull
    public final TextView txtvProfileCompletionSecondCategory;

    @NonNull
    public final TextView txtvProfileCompletionSecondCategoryPct;

    @NonNull
    public final TextView txtvProfileCompletionThirdCategory;

    @NonNull
    public final TextView txtvProfileCompletionThirdCategoryPct;

    @NonNull
    public final TextView txtvProfileCompletionTitle;

    /**
     * Private, so a binding is only made by bind after every lookup has succeeded.
     */
    private WidgetProfileCompletionViewBinding(@NonNull CardView rootView,
                                               @NonNull CircularProgressView cpvProfileCompletion,
                                               @NonNull RelativeLayout rlProfileCompletionLeft,
                                               @NonNull RelativeLayout rlProfileCompletionMain,
                                               @NonNull TextView txtvProfileCompletionFirstCategory,
                                               @NonNull TextView txtvProfileCompletionFirstCategoryPct,
                                               @NonNull TextView txtvProfileCompletionItemsMonitored,
                                               @NonNull TextView txtvProfileCompletionPct,
                                               @NonNull TextView txtvProfileCompletionSecondCategory,
                                               @NonNull TextView txtvProfileCompletionSecondCategoryPct,
                                               @NonNull TextView txtvProfileCompletionThirdCategory,
                                               @NonNull TextView txtvProfileCompletionThirdCategoryPct,
                                               @NonNull TextView txtvProfileCompletionTitle) {
        this.rootView = rootView;
        this.cpvProfileCompletion = cpvProfileCompletion;
        this.rlProfileCompletionLeft = rlProfileCompletionLeft;
        this.rlProfileCompletionMain = rlProfileCompletionMain;
        this.txtvProfileCompletionFirstCategory = txtvProfileCompletionFirstCategory;
        this.txtvProfileCompletionFirstCategoryPct = txtvProfileCompletionFirstCategoryPct;
        this.txtvProfileCompletionItemsMonitored = txtvProfileCompletionItemsMonitored;
        this.txtvProfileCompletionPct = txtvProfileCompletionPct;
        this.txtvProfileCompletionSecondCategory = txtvProfileCompletionSecondCategory;
        this.txtvProfileCompletionSecondCategoryPct = txtvProfileCompletionSecondCategoryPct;
        this.txtvProfileCompletionThirdCategory = txtvProfileCompletionThirdCategory;
        this.txtvProfileCompletionThirdCategoryPct = txtvProfileCompletionThirdCategoryPct;
        this.txtvProfileCompletionTitle = txtvProfileCompletionTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        // Returns the CardView passed to bind, typed as CardView so callers need no cast.
        return rootView;
    }

    @NonNull
    public static WidgetProfileCompletionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetProfileCompletionViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflation is detached, and the parent, if any, supplies layout params only. Setting
        // attachToParent requires a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.widget_profile_completion_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetProfileCompletionViewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the single failure exit: a null result breaks out with id holding
        // the id just searched.
        missingId:
        {
            id = R.id.cpvProfileCompletion;
            // findChildViewById returns null when no descendant of rootView has this id; rootView
            // itself is not checked.
            CircularProgressView cpvProfileCompletion = ViewBindings.findChildViewById(rootView, id);
            if (cpvProfileCompletion == null) {
                break missingId;
            }

            id = R.id.rlProfileCompletionLeft;
            RelativeLayout rlProfileCompletionLeft = ViewBindings.findChildViewById(rootView, id);
            if (rlProfileCompletionLeft == null) {
                break missingId;
            }

            id = R.id.rlProfileCompletionMain;
            RelativeLayout rlProfileCompletionMain = ViewBindings.findChildViewById(rootView, id);
            if (rlProfileCompletionMain == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionFirstCategory;
            TextView txtvProfileCompletionFirstCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionFirstCategory == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionFirstCategoryPct;
            TextView txtvProfileCompletionFirstCategoryPct = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionFirstCategoryPct == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionItemsMonitored;
            TextView txtvProfileCompletionItemsMonitored = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionItemsMonitored == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionPct;
            TextView txtvProfileCompletionPct = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionPct == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionSecondCategory;
            TextView txtvProfileCompletionSecondCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionSecondCategory == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionSecondCategoryPct;
            TextView txtvProfileCompletionSecondCategoryPct = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionSecondCategoryPct == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionThirdCategory;
            TextView txtvProfileCompletionThirdCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionThirdCategory == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionThirdCategoryPct;
            TextView txtvProfileCompletionThirdCategoryPct = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionThirdCategoryPct == null) {
                break missingId;
            }

            id = R.id.txtvProfileCompletionTitle;
            TextView txtvProfileCompletionTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtvProfileCompletionTitle == null) {
                break missingId;
            }

            // The root is cast to CardView only here, after all twelve lookups succeed. A root of
            // another type throws ClassCastException even though every child was found.
            return new WidgetProfileCompletionViewBinding((CardView) rootView, cpvProfileCompletion,
                    rlProfileCompletionLeft, rlProfileCompletionMain, txtvProfileCompletionFirstCategory,
                    txtvProfileCompletionFirstCategoryPct, txtvProfileCompletionItemsMonitored,
                    txtvProfileCompletionPct, txtvProfileCompletionSecondCategory,
                    txtvProfileCompletionSecondCategoryPct, txtvProfileCompletionThirdCategory,
                    txtvProfileCompletionThirdCategoryPct, txtvProfileCompletionTitle);
        }
        // Example: with txtvProfileCompletionThirdCategoryPct absent and all earlier views
        // present, id holds that view's id and the message ends with its resource name, in the
        // form package:id/txtvProfileCompletionThirdCategoryPct.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
