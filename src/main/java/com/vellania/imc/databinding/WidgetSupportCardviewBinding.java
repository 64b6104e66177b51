/*
 * Gives typed access to the views of the widget_support_cardview layout, whose root is a CardView.
 * inflate builds the layout and passes the root to bind, which casts it and finds three TextViews
 * by id before building the binding. getRoot and cvSupportCardView return the same root object.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetSupportCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills both from its one argument.
   */
  @NonNull
  public final CardView cvSupportCardView;

  @NonNull
  public final TextView txtvSupportCardViewBody;

  @NonNull
  public final TextView txtvSupportCardViewBtn;

  @NonNull
  public final TextView txtvSupportCardViewTitle;

  private WidgetSupportCardviewBinding(@NonNull CardView rootView,
      @NonNull CardView cvSupportCardView, @NonNull TextView txtvSupportCardViewBody,
      @NonNull TextView txtvSupportCardViewBtn, @NonNull TextView txtvSupportCardViewTitle) {
    this.rootView = rootView;
    this.cvSupportCardView = cvSupportCardView;
    this.txtvSupportCardViewBody = txtvSupportCardViewBody;
    this.txtvSupportCardViewBtn = txtvSupportCardViewBtn;
    this.txtvSupportCardViewTitle = txtvSupportCardViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSupportCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so it gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSupportCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens in addView below, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.widget_support_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSupportCardviewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a non-CardView root fails with ClassCastException, not
    // with a missing-view message.
    CardView cvSupportCardView = (CardView) rootView;

    // Tracks the id being searched; with body and btn found but title absent, a break leaves
    // R.id.txtv_support_card_view_title here for the message.
    int id;
    missingId: {
      id = R.id.txtv_support_card_view_body;
      TextView txtvSupportCardViewBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupportCardViewBody == null) {
        break missingId;
      }

      id = R.id.txtv_support_card_view_btn;
      TextView txtvSupportCardViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupportCardViewBtn == null) {
        break missingId;
      }

      id = R.id.txtv_support_card_view_title;
      TextView txtvSupportCardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSupportCardViewTitle == null) {
        break missingId;
      }

      return new WidgetSupportCardviewBinding((CardView) rootView, cvSupportCardView,
          txtvSupportCardViewBody, txtvSupportCardViewBtn, txtvSupportCardViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
