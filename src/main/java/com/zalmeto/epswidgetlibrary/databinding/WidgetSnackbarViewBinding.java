/*
 * Gives typed access to the snackbar's action button, card, icon and text. Unlike the other
 * inflate methods, this one requires a parent, inflates the layout straight into it and binds the
 * parent itself. getRoot therefore returns the container passed in, not a view created by
 * inflation. bind looks up the four children by id and throws on the first one missing.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmeto.epswidgetlibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class which represents the snackbar view.
 */
public final class WidgetSnackbarViewBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container was bound, not a fixed layout
     * type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnWLSnackbarAction;

    @NonNull
    public final CardView cvWLSnackbar;

    @NonNull
    public final ImageView imgvWLSnackbarIcon;

    @NonNull
    public final TextView txtvWLSnackbarText;

    private WidgetSnackbarViewBinding(@NonNull View rootView, @NonNull Button btnWLSnackbarAction,
                                      @NonNull CardView cvWLSnackbar, @NonNull ImageView imgvWLSnackbarIcon,
                                      @NonNull TextView txtvWLSnackbarText) {
        this.rootView = rootView;
        this.btnWLSnackbarAction = btnWLSnackbarAction;
        this.cvWLSnackbar = cvWLSnackbar;
        this.imgvWLSnackbarIcon = imgvWLSnackbarIcon;
        this.txtvWLSnackbarText = txtvWLSnackbarText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSnackbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so the lookups below
        // search the parent's children. If parent already holds views with these ids, the first
        // matching child found is bound.
        inflater.inflate(R.layout.widget_snackbar_view, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetSnackbarViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnWLSnackbarAction;
            Button btnWLSnackbarAction = ViewBindings.findChildViewById(rootView, id);
            if (btnWLSnackbarAction == null) {
                break missingId;
            }

            id = R.id.cvWLSnackbar;
            CardView cvWLSnackbar = ViewBindings.findChildViewById(rootView, id);
            if (cvWLSnackbar == null) {
                break missingId;
            }

            id = R.id.imgvWLSnackbarIcon;
            ImageView imgvWLSnackbarIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgvWLSnackbarIcon == null) {
                break missingId;
            }

            id = R.id.txtvWLSnackbarText;
            TextView txtvWLSnackbarText = ViewBindings.findChildViewById(rootView, id);
            if (txtvWLSnackbarText == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so any View whose descendants include the
            // four ids can be bound.
            return new WidgetSnackbarViewBinding(rootView, btnWLSnackbarAction, cvWLSnackbar,
                    imgvWLSnackbarIcon, txtvWLSnackbarText);
        }
        // Example: with txtvWLSnackbarText missing, the message ends with its name in the form
        // package:id/txtvWLSnackbarText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
