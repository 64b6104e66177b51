/*
 * Binds the widget_container_section_view layout: a ConstraintLayout root holding a LinearLayout
 * section and a text view. inflate creates the root, and bind looks up llContainerSection, then
 * casts the root, then looks up txtvContainerSection. It throws a NullPointerException naming the
 * first id not found. The root is reachable both through getRoot and through the
 * rootContainerSection field.
 */
package com.zalmeto.epswidgetlibrary.databinding;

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

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetContainerSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainerSection;

  @NonNull
  public final ConstraintLayout rootContainerSection;

  @NonNull
  public final TextView txtvContainerSection;

  @NonNull
  public static WidgetContainerSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContainerSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only. addView does the attaching, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.widget_container_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContainerSectionViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llContainerSection;
      LinearLayout llContainerSection = ViewBindings.findChildViewById(rootView, id);
      if (llContainerSection == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing llContainerSection is reported before
      // any cast, but a non-ConstraintLayout root throws ClassCastException before
      // txtvContainerSection is checked.
      ConstraintLayout rootContainerSection = (ConstraintLayout) rootView;
      id = R.id.txtvContainerSection;
      TextView txtvContainerSection = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerSection == null) {
        break missingId;
      }

      return new WidgetContainerSectionViewBinding((ConstraintLayout) rootView, llContainerSection,
          rootContainerSection, txtvContainerSection);
    }
    // id holds whichever lookup broke out: R.id.llContainerSection if the first failed, or
    // R.id.txtvContainerSection if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WidgetContainerSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainerSection,
      @NonNull ConstraintLayout rootContainerSection, @NonNull TextView txtvContainerSection) {
    this.rootView = rootView;
    this.llContainerSection = llContainerSection;
    this.rootContainerSection = rootContainerSection;
    this.txtvContainerSection = txtvContainerSection;
  }
}
