/*
 * Binds the small_button layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up a TextView, two ImageViews and a LinearLayout under a MaterialCardView
 * root. The first missing child ends binding with a NullPointerException naming its resource. The
 * returned object only holds references, with the root reachable through both card and getRoot.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeto.epswidgetlibrary.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmallButtonBinding implements ViewBinding {
    public final TextView button;
    public final MaterialCardView card;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final LinearLayout rootLayout;
    private final MaterialCardView rootView;

    @Override // ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static SmallButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SmallButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the inflated root is what gets bound; a null viewGroup
        // with attachToParent true fails at addView.
        View root = layoutInflater.inflate(R.layout.small_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private SmallButtonBinding(MaterialCardView rootView, TextView button, MaterialCardView card, ImageView imageLeft, ImageView imageRight, LinearLayout rootLayout) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.rootLayout = rootLayout;
    }

    public static SmallButtonBinding bind(View view) {
        int id = R.id.button;
        TextView button = (TextView) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            // The cast happens after button is found, so a missing button is reported first, and a
            // root that is not a MaterialCardView then throws ClassCastException.
            MaterialCardView materialCardView = (MaterialCardView) view;
            // id is reassigned before each lookup, so if image_right is missing the exception
            // names image_right.
            id = R.id.image_left;
            ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageLeft != null) {
                id = R.id.image_right;
                ImageView imageRight = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageRight != null) {
                    id = R.id.root_layout;
                    LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (rootLayout != null) {
                        // materialCardView fills both rootView and card, so card and getRoot are
                        // one object, while rootLayout is a child LinearLayout, not the root.
                        return new SmallButtonBinding(materialCardView, button, materialCardView, imageLeft, imageRight, rootLayout);
                    }
                }
            }
        }
        // The message ends with the full package:type/entry resource name of the first missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
