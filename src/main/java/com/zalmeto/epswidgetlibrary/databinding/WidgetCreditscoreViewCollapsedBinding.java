/*
 * Binds the widget_creditscore_view_collapsed layout, a ConstraintLayout root with five required
 * descendants: credit_score_recycler, image_chevron, title_image, title_text and top_container.
 * inflate creates the layout unattached, optionally adds it to the parent, and hands it to bind.
 * bind checks each child in that order and fills root by casting the root view. It then either
 * returns a binding with every view set or throws a NullPointerException naming the first missing
 * ID.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetCreditscoreViewCollapsedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * WidgetCreditscoreViewBinding uses the same ID. Lookups are scoped to the given root, so each
   * binding finds only the RecyclerView inside its own layout.
   */
  public final RecyclerView creditScoreRecycler;

  public final ImageView imageChevron;

  /**
   * Same object as rootView and as getRoot(). bind sets it by a cast, not by a lookup.
   */
  public final ConstraintLayout root;

  public final ImageView titleImage;

  public final TextView titleText;

  public final ConstraintLayout topContainer;

  private WidgetCreditscoreViewCollapsedBinding(ConstraintLayout rootView,
      RecyclerView creditScoreRecycler, ImageView imageChevron,
      ConstraintLayout root, ImageView titleImage, TextView titleText,
      ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.creditScoreRecycler = creditScoreRecycler;
    this.imageChevron = imageChevron;
    this.root = root;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.topContainer = topContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetCreditscoreViewCollapsedBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static WidgetCreditscoreViewCollapsedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_creditscore_view_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetCreditscoreViewCollapsedBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.credit_score_recycler;
      RecyclerView creditScoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreRecycler == null) {
        break missingId;
      }

      id = R.id.image_chevron;
      ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root of the wrong type throws
      // ClassCastException here even if title_image, title_text or top_container are also missing.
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

      return new WidgetCreditscoreViewCollapsedBinding((ConstraintLayout) rootView,
          creditScoreRecycler, imageChevron, root, titleImage, titleText, topContainer);
    }
    // Example: if title_text is missing, id still holds R.id.title_text from the last assignment.
    // The message therefore names title_text rather than an earlier ID that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
