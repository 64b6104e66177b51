/*
 * Binds the seventeen child views of the fragment_config_detail layout to final fields, under a
 * ConstraintLayout root. inflate creates the view tree and delegates to bind. bind searches for
 * each child by id, in alphabetical order of field name, and throws at the first one it does not
 * find, naming that id. Only when all seventeen are present does bind call the private
 * constructor, so no instance ever holds a null field. Several fields are typed as plain View; for
 * those, the binding gives only the base View interface.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentConfigDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for the
   * other three dividers and the two color samples.
   */
  @NonNull
  public final View brandNameDivider;

  @NonNull
  public final Button btnEditConfig;

  @NonNull
  public final Button btnLaunchDemo;

  /**
   * A ConstraintLayout found by lookup beneath the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout configDetailTopContainer;

  /**
   * Declared as ImageButton, so bind's assignment requires the view with this id to be an
   * ImageButton, or it throws ClassCastException.
   */
  @NonNull
  public final ImageButton imgvBackArrow;

  /**
   * Typed as ImageView, unlike imgvBackArrow above, so only ImageView methods are available
   * without a cast.
   */
  @NonNull
  public final ImageView imgvConfigLogo;

  @NonNull
  public final View logoLinkDivider;

  @NonNull
  public final View partnerNameDivider;

  @NonNull
  public final View primaryColorDivider;

  @NonNull
  public final View primaryColorSample;

  @NonNull
  public final View secondaryColorDivider;

  @NonNull
  public final View secondaryColorSample;

  @NonNull
  public final TextView txtvDetailBrandName;

  @NonNull
  public final TextView txtvDetailLogoLink;

  @NonNull
  public final TextView txtvDetailPartnerName;

  @NonNull
  public final TextView txtvDetailPrimaryColor;

  @NonNull
  public final TextView txtvDetailSecondaryColor;

  /**
   * Private; bind calls it only once all seventeen lookups have returned views.
   */
  private FragmentConfigDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View brandNameDivider, @NonNull Button btnEditConfig, @NonNull Button btnLaunchDemo,
      @NonNull ConstraintLayout configDetailTopContainer, @NonNull ImageButton imgvBackArrow,
      @NonNull ImageView imgvConfigLogo, @NonNull View logoLinkDivider,
      @NonNull View partnerNameDivider, @NonNull View primaryColorDivider,
      @NonNull View primaryColorSample, @NonNull View secondaryColorDivider,
      @NonNull View secondaryColorSample, @NonNull TextView txtvDetailBrandName,
      @NonNull TextView txtvDetailLogoLink, @NonNull TextView txtvDetailPartnerName,
      @NonNull TextView txtvDetailPrimaryColor, @NonNull TextView txtvDetailSecondaryColor) {
    this.rootView = rootView;
    this.brandNameDivider = brandNameDivider;
    this.btnEditConfig = btnEditConfig;
    this.btnLaunchDemo = btnLaunchDemo;
    this.configDetailTopContainer = configDetailTopContainer;
    this.imgvBackArrow = imgvBackArrow;
    this.imgvConfigLogo = imgvConfigLogo;
    this.logoLinkDivider = logoLinkDivider;
    this.partnerNameDivider = partnerNameDivider;
    this.primaryColorDivider = primaryColorDivider;
    this.primaryColorSample = primaryColorSample;
    this.secondaryColorDivider = secondaryColorDivider;
    this.secondaryColorSample = secondaryColorSample;
    this.txtvDetailBrandName = txtvDetailBrandName;
    this.txtvDetailLogoLink = txtvDetailLogoLink;
    this.txtvDetailPartnerName = txtvDetailPartnerName;
    this.txtvDetailPrimaryColor = txtvDetailPrimaryColor;
    this.txtvDetailSecondaryColor = txtvDetailSecondaryColor;
  }

  /**
   * Returns the ConstraintLayout that bind received, not configDetailTopContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects, even
    // when a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.fragment_config_detail, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the tree lacks several of these views, only the first one in alphabetical field order is
   * reported, so fixing one may reveal the next on the following run.
   */
  @NonNull
  public static FragmentConfigDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the lookup that failed. For example, if brand_name_divider and
    // btn_edit_config are found but btn_launch_demo is not, the message names btn_launch_demo.
    missingId: {
      id = R.id.brand_name_divider;
      // The search covers views under rootView only. A plain View result accepts any view type, so
      // this lookup cannot fail on type, only on absence.
      View brandNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (brandNameDivider == null) {
        break missingId;
      }

      id = R.id.btn_edit_config;
      Button btnEditConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnEditConfig == null) {
        break missingId;
      }

      id = R.id.btn_launch_demo;
      Button btnLaunchDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchDemo == null) {
        break missingId;
      }

      id = R.id.config_detail_top_container;
      ConstraintLayout configDetailTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (configDetailTopContainer == null) {
        break missingId;
      }

      id = R.id.imgv_back_arrow;
      // A view of another class under this id throws ClassCastException here, not the missing-view
      // NullPointerException.
      ImageButton imgvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgvBackArrow == null) {
        break missingId;
      }

      id = R.id.imgv_config_logo;
      ImageView imgvConfigLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgvConfigLogo == null) {
        break missingId;
      }

      id = R.id.logo_link_divider;
      View logoLinkDivider = ViewBindings.findChildViewById(rootView, id);
      if (logoLinkDivider == null) {
        break missingId;
      }

      id = R.id.partner_name_divider;
      View partnerNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameDivider == null) {
        break missingId;
      }

      id = R.id.primary_color_divider;
      View primaryColorDivider = ViewBindings.findChildViewById(rootView, id);
      if (primaryColorDivider == null) {
        break missingId;
      }

      id = R.id.primary_color_sample;
      View primaryColorSample = ViewBindings.findChildViewById(rootView, id);
      if (primaryColorSample == null) {
        break missingId;
      }

      id = R.id.secondary_color_divider;
      View secondaryColorDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondaryColorDivider == null) {
        break missingId;
      }

      id = R.id.secondary_color_sample;
      View secondaryColorSample = ViewBindings.findChildViewById(rootView, id);
      if (secondaryColorSample == null) {
        break missingId;
      }

      id = R.id.txtv_detail_brand_name;
      TextView txtvDetailBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtvDetailBrandName == null) {
        break missingId;
      }

      id = R.id.txtv_detail_logo_link;
      TextView txtvDetailLogoLink = ViewBindings.findChildViewById(rootView, id);
      if (txtvDetailLogoLink == null) {
        break missingId;
      }

      id = R.id.txtv_detail_partner_name;
      TextView txtvDetailPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtvDetailPartnerName == null) {
        break missingId;
      }

      id = R.id.txtv_detail_primary_color;
      TextView txtvDetailPrimaryColor = ViewBindings.findChildViewById(rootView, id);
      if (txtvDetailPrimaryColor == null) {
        break missingId;
      }

      id = R.id.txtv_detail_secondary_color;
      TextView txtvDetailSecondaryColor = ViewBindings.findChildViewById(rootView, id);
      if (txtvDetailSecondaryColor == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a root of the wrong type
      // would be.
      return new FragmentConfigDetailBinding((ConstraintLayout) rootView, brandNameDivider,
          btnEditConfig, btnLaunchDemo, configDetailTopContainer, imgvBackArrow, imgvConfigLogo,
          logoLinkDivider, partnerNameDivider, primaryColorDivider, primaryColorSample,
          secondaryColorDivider, secondaryColorSample, txtvDetailBrandName, txtvDetailLogoLink,
          txtvDetailPartnerName, txtvDetailPrimaryColor, txtvDetailSecondaryColor);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all or nothing: either every field is set or this exception propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
