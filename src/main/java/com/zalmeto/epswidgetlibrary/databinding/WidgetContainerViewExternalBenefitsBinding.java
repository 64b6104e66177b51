/*
 * Gives typed access to the views of the widget_container_view_external_benefits layout, whose
 * root must be a ConstraintLayout. Both inflate overloads create the layout unattached, optionally
 * add it to a parent, and pass the new root to bind. bind casts the root and looks up eleven
 * required children by id. It throws a NullPointerException naming the first missing id, and
 * builds the holder when all are found. rootView and externalBenefitsContainerView end up as the
 * same object.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetContainerViewExternalBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopUp;

  @NonNull
  public final ConstraintLayout externalBenefitsContainerView;

  @NonNull
  public final ImageView imgvContainerViewIcon;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final LinearLayout llContainerViewDisclosure;

  @NonNull
  public final RelativeLayout rlContainerViewTop;

  @NonNull
  public final TextView txtvContainerViewBottom;

  @NonNull
  public final TextView txtvContainerViewDisclosureDetail;

  @NonNull
  public final TextView txtvContainerViewDisclosureTitle;

  @NonNull
  public final TextView txtvContainerViewHeaderText;

  @NonNull
  public final TextView txtvContainerViewTitle;

  @NonNull
  public final View vContainerViewBottom;

  private WidgetContainerViewExternalBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopUp,
      @NonNull ConstraintLayout externalBenefitsContainerView,
      @NonNull ImageView imgvContainerViewIcon, @NonNull LinearLayout llContainerView,
      @NonNull LinearLayout llContainerViewDisclosure, @NonNull RelativeLayout rlContainerViewTop,
      @NonNull TextView txtvContainerViewBottom,
      @NonNull TextView txtvContainerViewDisclosureDetail,
      @NonNull TextView txtvContainerViewDisclosureTitle,
      @NonNull TextView txtvContainerViewHeaderText, @NonNull TextView txtvContainerViewTitle,
      @NonNull View vContainerViewBottom) {
    this.rootView = rootView;
    this.btnPopUp = btnPopUp;
    this.externalBenefitsContainerView = externalBenefitsContainerView;
    this.imgvContainerViewIcon = imgvContainerViewIcon;
    this.llContainerView = llContainerView;
    this.llContainerViewDisclosure = llContainerViewDisclosure;
    this.rlContainerViewTop = rlContainerViewTop;
    this.txtvContainerViewBottom = txtvContainerViewBottom;
    this.txtvContainerViewDisclosureDetail = txtvContainerViewDisclosureDetail;
    this.txtvContainerViewDisclosureTitle = txtvContainerViewDisclosureTitle;
    this.txtvContainerViewHeaderText = txtvContainerViewHeaderText;
    this.txtvContainerViewTitle = txtvContainerViewTitle;
    this.vContainerViewBottom = vContainerViewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in XML are not turned into
   * LayoutParams, and the caller must attach the root itself for it to be shown.
   */
  @NonNull
  public static WidgetContainerViewExternalBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContainerViewExternalBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a non-null parent only supplies LayoutParams for the root.
    // Attaching is left to the step below, so root stays the inflated view rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.widget_container_view_external_benefits, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one missing. findChildViewById
   * searches rootView's children, not rootView itself. Its result is cast on assignment, so a view
   * with the right id but the wrong class throws ClassCastException.
   */
  @NonNull
  public static WidgetContainerViewExternalBenefitsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Example: if the layout has no btnPopUp, the block is left at once and the message names
      // the btnPopUp resource, even though the root cast below never ran.
      id = R.id.btnPopUp;
      Button btnPopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPopUp == null) {
        break missingId;
      }

      // Filled by casting the root instead of by an id lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, after btnPopUp was already found.
      ConstraintLayout externalBenefitsContainerView = (ConstraintLayout) rootView;

      id = R.id.imgvContainerViewIcon;
      ImageView imgvContainerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvContainerViewIcon == null) {
        break missingId;
      }

      id = R.id.llContainerView;
      LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.llContainerViewDisclosure;
      LinearLayout llContainerViewDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (llContainerViewDisclosure == null) {
        break missingId;
      }

      id = R.id.rlContainerViewTop;
      RelativeLayout rlContainerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerViewTop == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewBottom;
      TextView txtvContainerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewBottom == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewDisclosureDetail;
      TextView txtvContainerViewDisclosureDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewDisclosureDetail == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewDisclosureTitle;
      TextView txtvContainerViewDisclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewDisclosureTitle == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewHeaderText;
      TextView txtvContainerViewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewHeaderText == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewTitle;
      TextView txtvContainerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewTitle == null) {
        break missingId;
      }

      id = R.id.vContainerViewBottom;
      View vContainerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (vContainerViewBottom == null) {
        break missingId;
      }

      // The same root is cast again for the rootView field, so getRoot and
      // externalBenefitsContainerView return one object.
      return new WidgetContainerViewExternalBenefitsBinding((ConstraintLayout) rootView, btnPopUp,
          externalBenefitsContainerView, imgvContainerViewIcon, llContainerView,
          llContainerViewDisclosure, rlContainerViewTop, txtvContainerViewBottom,
          txtvContainerViewDisclosureDetail, txtvContainerViewDisclosureTitle,
          txtvContainerViewHeaderText, txtvContainerViewTitle, vContainerViewBottom);
    }
    // getResourceName turns the id into a readable package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
