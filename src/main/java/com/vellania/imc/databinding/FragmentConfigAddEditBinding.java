/*
 * Gives field access to the views of the fragment_config_add_edit layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up eleven children by id, stops with an
 * exception at the first one that is absent, and otherwise builds the binding through the private
 * constructor. configAddEditRoot is not searched for like the others: it is the root view itself,
 * so that field and getRoot refer to the same ConstraintLayout.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentConfigAddEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveConfig;

  /**
   * The same object as rootView; bind fills both from the one view it receives.
   */
  @NonNull
  public final ConstraintLayout configAddEditRoot;

  @NonNull
  public final FrameLayout flBrandName;

  @NonNull
  public final FrameLayout flLogoLink;

  @NonNull
  public final FrameLayout flPartnerName;

  @NonNull
  public final FrameLayout flPrimaryColor;

  @NonNull
  public final FrameLayout flSecondaryColor;

  @NonNull
  public final ImageView imgvPrimaryPreview;

  @NonNull
  public final ImageView imgvSecondaryPreview;

  @NonNull
  public final TextView txtvAddEditColors;

  @NonNull
  public final TextView txtvConfigCancel;

  @NonNull
  public final TextView txtvDeleteConfig;

  /**
   * Private, so bind is the only caller. bind passes rootView twice: once as the root and once as
   * configAddEditRoot.
   */
  private FragmentConfigAddEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveConfig, @NonNull ConstraintLayout configAddEditRoot,
      @NonNull FrameLayout flBrandName, @NonNull FrameLayout flLogoLink,
      @NonNull FrameLayout flPartnerName, @NonNull FrameLayout flPrimaryColor,
      @NonNull FrameLayout flSecondaryColor, @NonNull ImageView imgvPrimaryPreview,
      @NonNull ImageView imgvSecondaryPreview, @NonNull TextView txtvAddEditColors,
      @NonNull TextView txtvConfigCancel, @NonNull TextView txtvDeleteConfig) {
    this.rootView = rootView;
    this.btnSaveConfig = btnSaveConfig;
    this.configAddEditRoot = configAddEditRoot;
    this.flBrandName = flBrandName;
    this.flLogoLink = flLogoLink;
    this.flPartnerName = flPartnerName;
    this.flPrimaryColor = flPrimaryColor;
    this.flSecondaryColor = flSecondaryColor;
    this.imgvPrimaryPreview = imgvPrimaryPreview;
    this.imgvSecondaryPreview = imgvSecondaryPreview;
    this.txtvAddEditColors = txtvAddEditColors;
    this.txtvConfigCancel = txtvConfigCancel;
    this.txtvDeleteConfig = txtvDeleteConfig;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, because the inflater has no
    // ViewGroup to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent; parent,
    // if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_config_add_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical field order, so with several views missing, the error names the
   * alphabetically first one.
   */
  @NonNull
  public static FragmentConfigAddEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save_config;
      // The generic result is cast on assignment, so a view of the wrong type under this id throws
      // ClassCastException instead of breaking out.
      Button btnSaveConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveConfig == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, so this step can never break out. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any later
      // lookup runs.
      ConstraintLayout configAddEditRoot = (ConstraintLayout) rootView;

      id = R.id.fl_brand_name;
      // Lookups resume with the children; findChildViewById does not match the root itself.
      FrameLayout flBrandName = ViewBindings.findChildViewById(rootView, id);
      if (flBrandName == null) {
        break missingId;
      }

      id = R.id.fl_logo_link;
      FrameLayout flLogoLink = ViewBindings.findChildViewById(rootView, id);
      if (flLogoLink == null) {
        break missingId;
      }

      id = R.id.fl_partner_name;
      FrameLayout flPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (flPartnerName == null) {
        break missingId;
      }

      id = R.id.fl_primary_color;
      FrameLayout flPrimaryColor = ViewBindings.findChildViewById(rootView, id);
      if (flPrimaryColor == null) {
        break missingId;
      }

      id = R.id.fl_secondary_color;
      FrameLayout flSecondaryColor = ViewBindings.findChildViewById(rootView, id);
      if (flSecondaryColor == null) {
        break missingId;
      }

      id = R.id.imgv_primary_preview;
      ImageView imgvPrimaryPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgvPrimaryPreview == null) {
        break missingId;
      }

      id = R.id.imgv_secondary_preview;
      ImageView imgvSecondaryPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgvSecondaryPreview == null) {
        break missingId;
      }

      id = R.id.txtv_add_edit_colors;
      TextView txtvAddEditColors = ViewBindings.findChildViewById(rootView, id);
      if (txtvAddEditColors == null) {
        break missingId;
      }

      id = R.id.txtv_config_cancel;
      TextView txtvConfigCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtvConfigCancel == null) {
        break missingId;
      }

      id = R.id.txtv_delete_config;
      TextView txtvDeleteConfig = ViewBindings.findChildViewById(rootView, id);
      if (txtvDeleteConfig == null) {
        break missingId;
      }

      // Casting rootView again yields the very object already held in configAddEditRoot.
      return new FragmentConfigAddEditBinding((ConstraintLayout) rootView, btnSaveConfig,
          configAddEditRoot, flBrandName, flLogoLink, flPartnerName, flPrimaryColor,
          flSecondaryColor, imgvPrimaryPreview, imgvSecondaryPreview, txtvAddEditColors,
          txtvConfigCancel, txtvDeleteConfig);
    }
    // id still holds the id whose lookup returned null. For example, if fl_logo_link is absent,
    // the message names that resource, and the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
