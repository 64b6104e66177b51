/*
 * Gives typed access to the views of the widget_container_view_external_benefits_popup layout,
 * whose root must be a ConstraintLayout. inflate creates the layout unattached, optionally adds it
 * to a parent, and hands the new root to bind. bind finds eight required children by id and casts
 * the root into rootContainer. It then either builds the holder or throws a NullPointerException
 * naming the first missing id.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetContainerViewExternalBenefitsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalltoActionOne;

  @NonNull
  public final Button btnCalltoActionTwo;

  @NonNull
  public final ImageButton btnClose;

  /**
   * A RelativeLayout found by id inside the root, not the root; the root itself is exposed as
   * rootContainer and through getRoot.
   */
  @NonNull
  public final RelativeLayout externalBenefitsContainerViewPopUp;

  @NonNull
  public final ImageView imgvContainerViewIcon;

  @NonNull
  public final TextView popUpDescriptionOne;

  @NonNull
  public final TextView popUpDescriptionTwo;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View viewContainerViewDivider;

  private WidgetContainerViewExternalBenefitsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCalltoActionOne, @NonNull Button btnCalltoActionTwo,
      @NonNull ImageButton btnClose,
      @NonNull RelativeLayout externalBenefitsContainerViewPopUp,
      @NonNull ImageView imgvContainerViewIcon, @NonNull TextView popUpDescriptionOne,
      @NonNull TextView popUpDescriptionTwo, @NonNull ConstraintLayout rootContainer,
      @NonNull View viewContainerViewDivider) {
    this.rootView = rootView;
    this.btnCalltoActionOne = btnCalltoActionOne;
    this.btnCalltoActionTwo = btnCalltoActionTwo;
    this.btnClose = btnClose;
    this.externalBenefitsContainerViewPopUp = externalBenefitsContainerViewPopUp;
    this.imgvContainerViewIcon = imgvContainerViewIcon;
    this.popUpDescriptionOne = popUpDescriptionOne;
    this.popUpDescriptionTwo = popUpDescriptionTwo;
    this.rootContainer = rootContainer;
    this.viewContainerViewDivider = viewContainerViewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static WidgetContainerViewExternalBenefitsPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContainerViewExternalBenefitsPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive LayoutParams for the root. Attaching stays false so the
    // value bound below is always the inflated root.
    View root = inflater.inflate(R.layout.widget_container_view_external_benefits_popup, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null ends the block. A view with a matching id but
   * another class makes the assignment throw ClassCastException, not the missing-view
   * NullPointerException.
   */
  @NonNull
  public static WidgetContainerViewExternalBenefitsPopupBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btnCalltoActionOne;
      Button btnCalltoActionOne = ViewBindings.findChildViewById(rootView, id);
      if (btnCalltoActionOne == null) {
        break missingId;
      }

      id = R.id.btnCalltoActionTwo;
      Button btnCalltoActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnCalltoActionTwo == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.externalBenefitsContainerViewPopUp;
      RelativeLayout externalBenefitsContainerViewPopUp = ViewBindings.findChildViewById(rootView, id);
      if (externalBenefitsContainerViewPopUp == null) {
        break missingId;
      }

      id = R.id.imgvContainerViewIcon;
      ImageView imgvContainerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvContainerViewIcon == null) {
        break missingId;
      }

      id = R.id.popUpDescriptionOne;
      TextView popUpDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (popUpDescriptionOne == null) {
        break missingId;
      }

      id = R.id.popUpDescriptionTwo;
      TextView popUpDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (popUpDescriptionTwo == null) {
        break missingId;
      }

      // No id is set for this step, since a cast cannot yield null; a root of another class throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.viewContainerViewDivider;
      View viewContainerViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerViewDivider == null) {
        break missingId;
      }

      return new WidgetContainerViewExternalBenefitsPopupBinding((ConstraintLayout) rootView,
          btnCalltoActionOne, btnCalltoActionTwo, btnClose, externalBenefitsContainerViewPopUp,
          imgvContainerViewIcon, popUpDescriptionOne, popUpDescriptionTwo, rootContainer,
          viewContainerViewDivider);
    }
    // The id is turned into a package:type/entry name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
