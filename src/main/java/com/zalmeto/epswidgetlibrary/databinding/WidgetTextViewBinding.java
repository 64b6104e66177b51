/*
 * Wraps the inflated widget_text_view layout and keeps typed references to its required children.
 * Both inflate overloads inflate the layout and pass the root to bind, which looks up each child
 * by ID and builds the binding. bind also works on a view inflated elsewhere. rootView and
 * rootTextView hold the same ConstraintLayout object.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetTextViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgvWidgetTextView;
    public final LinearLayout llWidgetTextView;
    public final ConstraintLayout rootTextView;
    public final TextView txtvTextViewDescription;
    public final TextView txtvTextViewTitle;

    public static WidgetTextViewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WidgetTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent so the parent's layout params apply to the root, but never
        // attaches here; attaching is done by hand below. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.widget_text_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private WidgetTextViewBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.imgvWidgetTextView = imageView;
        this.llWidgetTextView = linearLayout;
        this.rootTextView = constraintLayout2;
        this.txtvTextViewDescription = textView;
        this.txtvTextViewTitle = textView2;
    }

    public static WidgetTextViewBinding bind(View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID that
        // was not found and the exception names that view.
        int id = R.id.imgvWidgetTextView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.llWidgetTextView;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                // The passed view is cast to ConstraintLayout without a check, so bind expects the
                // layout's root itself, not one of its children.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.txtvTextViewDescription;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.txtvTextViewTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        return new WidgetTextViewBinding(constraintLayout, imageView, linearLayout, constraintLayout, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
