/*
 * Binds the bureau_filters layout to typed fields: inflate builds the view tree and passes it to
 * bind, which looks up three bureau TextViews and two separator Views under a ConstraintLayout
 * root. Lookups run in a fixed order and stop at the first missing child, which is named in a
 * NullPointerException. The returned object only holds references, and the root is exposed twice,
 * once as bureauToggleContainer and once through getRoot.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmeto.epswidgetlibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BureauFiltersBinding implements ViewBinding {
    public final ConstraintLayout bureauToggleContainer;
    private final ConstraintLayout rootView;
    public final TextView txtvEquifax;
    public final TextView txtvExperian;
    public final TextView txtvTransunion;
    public final View viewBureauSep2;
    public final View viewBureauSeparation1;

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BureauFiltersBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BureauFiltersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the inflated root is what gets bound; a null viewGroup
        // with attachToParent true fails at addView.
        View root = layoutInflater.inflate(R.layout.bureau_filters, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private BureauFiltersBinding(ConstraintLayout rootView, ConstraintLayout bureauToggleContainer, TextView txtvEquifax, TextView txtvExperian, TextView txtvTransunion, View viewBureauSep2, View viewBureauSeparation1) {
        this.rootView = rootView;
        this.bureauToggleContainer = bureauToggleContainer;
        this.txtvEquifax = txtvEquifax;
        this.txtvExperian = txtvExperian;
        this.txtvTransunion = txtvTransunion;
        this.viewBureauSep2 = viewBureauSep2;
        this.viewBureauSeparation1 = viewBureauSeparation1;
    }

    public static BureauFiltersBinding bind(View view) {
        // The root is cast before any child lookup, so a root of another type throws
        // ClassCastException even when children are also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // If the three TextViews exist but view_bureau_sep2 does not, id stays at
        // R.id.view_bureau_sep2 and the exception names that resource.
        int id = R.id.txtvEquifax;
        TextView txtvEquifax = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtvEquifax != null) {
            id = R.id.txtvExperian;
            TextView txtvExperian = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtvExperian != null) {
                id = R.id.txtvTransunion;
                TextView txtvTransunion = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtvTransunion != null) {
                    id = R.id.view_bureau_sep2;
                    View viewBureauSep2 = ViewBindings.findChildViewById(view, id);
                    if (viewBureauSep2 != null) {
                        id = R.id.view_bureau_separation1;
                        View viewBureauSeparation1 = ViewBindings.findChildViewById(view, id);
                        if (viewBureauSeparation1 != null) {
                            // The root is passed twice, so bureauToggleContainer and getRoot
                            // return the same ConstraintLayout.
                            return new BureauFiltersBinding(constraintLayout, constraintLayout, txtvEquifax, txtvExperian, txtvTransunion, viewBureauSep2, viewBureauSeparation1);
                        }
                    }
                }
            }
        }
        // The message ends with the full package:type/entry resource name of the first missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
