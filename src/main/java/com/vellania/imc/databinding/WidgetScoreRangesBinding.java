/*
 * Gives typed access to the views of the widget_score_ranges layout: inflate builds the layout and
 * passes its root to bind, which finds five TextViews by id and stores them beside the
 * LinearLayout root. A binding exists only when every lookup succeeded, so each field can be used
 * without a null check.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetScoreRangesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it gets to LinearLayout, so another root type
   * ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fair;

  @NonNull
  public final TextView good;

  @NonNull
  public final TextView poor;

  @NonNull
  public final TextView veryGood;

  @NonNull
  public final TextView veryPoor;

  private WidgetScoreRangesBinding(@NonNull LinearLayout rootView, @NonNull TextView fair,
      @NonNull TextView good, @NonNull TextView poor, @NonNull TextView veryGood,
      @NonNull TextView veryPoor) {
    this.rootView = rootView;
    this.fair = fair;
    this.good = good;
    this.poor = poor;
    this.veryGood = veryGood;
    this.veryPoor = veryPoor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetScoreRangesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetScoreRangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params only; the addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_score_ranges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetScoreRangesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it on the first missing view: with fair and
    // good present but poor absent, the message names R.id.poor.
    int id;
    missingId: {
      id = R.id.fair;
      TextView fair = ViewBindings.findChildViewById(rootView, id);
      if (fair == null) {
        break missingId;
      }

      id = R.id.good;
      TextView good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.poor;
      TextView poor = ViewBindings.findChildViewById(rootView, id);
      if (poor == null) {
        break missingId;
      }

      id = R.id.very_good;
      TextView veryGood = ViewBindings.findChildViewById(rootView, id);
      if (veryGood == null) {
        break missingId;
      }

      id = R.id.very_poor;
      TextView veryPoor = ViewBindings.findChildViewById(rootView, id);
      if (veryPoor == null) {
        break missingId;
      }

      return new WidgetScoreRangesBinding((LinearLayout) rootView, fair, good, poor, veryGood,
          veryPoor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
