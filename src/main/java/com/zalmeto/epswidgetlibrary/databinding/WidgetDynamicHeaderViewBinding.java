/*
 * Binds the widget_dynamic_header_view layout, a CardView root with five required descendants: a
 * FrameLayout flDynamicHeaderLoading, a RelativeLayout header_container, an ImageView and two
 * TextViews. The inflate overloads create the layout unattached, optionally add it to the parent,
 * and delegate to bind. bind finds each descendant in a fixed order and aliases the root as
 * rootDynamicHeader. It throws a NullPointerException naming the first ID it cannot find, so a
 * returned binding never has a null view field.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetDynamicHeaderViewBinding implements ViewBinding {
  private final CardView rootView;

  public final FrameLayout flDynamicHeaderLoading;

  public final RelativeLayout headerContainer;

  public final ImageView imgvDynamicHeader;

  /**
   * Same CardView as rootView. bind assigns it by cast, so it is always identical to getRoot().
   */
  public final CardView rootDynamicHeader;

  public final TextView txtvDynamicHeaderActionText;

  public final TextView txtvDynamicHeaderPrimaryText;

  private WidgetDynamicHeaderViewBinding(CardView rootView,
      FrameLayout flDynamicHeaderLoading, RelativeLayout headerContainer,
      ImageView imgvDynamicHeader, CardView rootDynamicHeader,
      TextView txtvDynamicHeaderActionText,
      TextView txtvDynamicHeaderPrimaryText) {
    this.rootView = rootView;
    this.flDynamicHeaderLoading = flDynamicHeaderLoading;
    this.headerContainer = headerContainer;
    this.imgvDynamicHeader = imgvDynamicHeader;
    this.rootDynamicHeader = rootDynamicHeader;
    this.txtvDynamicHeaderActionText = txtvDynamicHeaderActionText;
    this.txtvDynamicHeaderPrimaryText = txtvDynamicHeaderPrimaryText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static WidgetDynamicHeaderViewBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no LayoutParams from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static WidgetDynamicHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes become LayoutParams
    // for that parent type, while the return value stays the root view.
    View root = inflater.inflate(R.layout.widget_dynamic_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetDynamicHeaderViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.flDynamicHeaderLoading;
      FrameLayout flDynamicHeaderLoading = ViewBindings.findChildViewById(rootView, id);
      if (flDynamicHeaderLoading == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imgvDynamicHeader;
      ImageView imgvDynamicHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgvDynamicHeader == null) {
        break missingId;
      }

      // The cast comes after three successful lookups. A root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      CardView rootDynamicHeader = (CardView) rootView;

      id = R.id.txtvDynamicHeaderActionText;
      TextView txtvDynamicHeaderActionText = ViewBindings.findChildViewById(rootView, id);
      if (txtvDynamicHeaderActionText == null) {
        break missingId;
      }

      id = R.id.txtvDynamicHeaderPrimaryText;
      TextView txtvDynamicHeaderPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (txtvDynamicHeaderPrimaryText == null) {
        break missingId;
      }

      return new WidgetDynamicHeaderViewBinding((CardView) rootView, flDynamicHeaderLoading,
          headerContainer, imgvDynamicHeader, rootDynamicHeader, txtvDynamicHeaderActionText,
          txtvDynamicHeaderPrimaryText);
    }
    // Example: with header_container absent, the second check breaks out and id equals
    // R.id.header_container. The message then ends with the resolved name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
