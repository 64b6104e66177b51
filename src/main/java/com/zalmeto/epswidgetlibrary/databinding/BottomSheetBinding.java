/*
 * Binds the bottom_sheet layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up four required children under a CoordinatorLayout root and wraps them. The
 * returned object only holds references, so later code reads views through its public fields and
 * getRoot. Any missing child stops binding with a NullPointerException naming that child's
 * resource.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalmeto.epswidgetlibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements ViewBinding {
    public final ImageView closeBtn;
    public final TextView description;
    private final CoordinatorLayout rootView;
    public final TextView submitBtn;
    public final TextView title;

    @Override // ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the inflated root itself is what gets bound; attaching is
        // done by hand below, and a null viewGroup with attachToParent true fails at addView.
        View root = layoutInflater.inflate(R.layout.bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private BottomSheetBinding(CoordinatorLayout rootView, ImageView closeBtn, TextView description, TextView submitBtn, TextView title) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.description = description;
        this.submitBtn = submitBtn;
        this.title = title;
    }

    public static BottomSheetBinding bind(View view) {
        // id is reassigned before each lookup, so when a child is missing it still holds that
        // child's id; for example, if description is absent the exception names the description
        // id.
        int id = R.id.closeBtn;
        ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeBtn != null) {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, id);
            if (description != null) {
                id = R.id.submitBtn;
                TextView submitBtn = (TextView) ViewBindings.findChildViewById(view, id);
                if (submitBtn != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // CoordinatorLayout, even when every child was found.
                        return new BottomSheetBinding((CoordinatorLayout) view, closeBtn, description, submitBtn, title);
                    }
                }
            }
        }
        // The message ends with the full package:type/entry resource name of the first missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
