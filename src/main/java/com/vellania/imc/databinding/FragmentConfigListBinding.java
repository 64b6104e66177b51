/*
 * Binds the six child views of the fragment_config_list layout, including a RecyclerView, to final
 * fields under a ConstraintLayout root. inflate creates the tree and calls bind. bind looks up
 * each child by id, in alphabetical field order, and throws at the first one it cannot find.
 * Otherwise bind passes every view to the private constructor, so callers get either a fully
 * populated binding or an exception, never null fields.
 */
package com.vellania.imc.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentConfigListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBrandingConfigListNew;

  /**
   * Typed as ImageView, so bind's assignment requires the view with this id to be an ImageView.
   */
  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final LinearLayout llBrandingConfigList;

  @NonNull
  public final RelativeLayout rlBrandingConfigList;

  /**
   * bind hands the RecyclerView over as found; it sets neither an adapter nor a layout manager, so
   * those must come from the layout or the caller.
   */
  @NonNull
  public final RecyclerView rvBrandingConfigList;

  @NonNull
  public final TextView txtvBrandingConfigListNew;

  /**
   * Private; reached only through bind after all six lookups succeed.
   */
  private FragmentConfigListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBrandingConfigListNew, @NonNull ImageView imgBtnBack,
      @NonNull LinearLayout llBrandingConfigList, @NonNull RelativeLayout rlBrandingConfigList,
      @NonNull RecyclerView rvBrandingConfigList, @NonNull TextView txtvBrandingConfigListNew) {
    this.rootView = rootView;
    this.btnBrandingConfigListNew = btnBrandingConfigListNew;
    this.imgBtnBack = imgBtnBack;
    this.llBrandingConfigList = llBrandingConfigList;
    this.rlBrandingConfigList = rlBrandingConfigList;
    this.rvBrandingConfigList = rvBrandingConfigList;
    this.txtvBrandingConfigListNew = txtvBrandingConfigListNew;
  }

  /**
   * Returns the ConstraintLayout root passed to bind, not one of the inner containers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, while a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_config_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from this layout. When several children are missing, only the
   * alphabetically first field's id is reported.
   */
  @NonNull
  public static FragmentConfigListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id on the failed lookup. For example, if rv_branding_config_list is absent
    // while every earlier lookup succeeds, the message names rv_branding_config_list, and
    // txtv_branding_config_list_new is never checked.
    missingId: {
      id = R.id.btn_branding_config_list_new;
      Button btnBrandingConfigListNew = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandingConfigListNew == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.ll_branding_config_list;
      LinearLayout llBrandingConfigList = ViewBindings.findChildViewById(rootView, id);
      if (llBrandingConfigList == null) {
        break missingId;
      }

      id = R.id.rl_branding_config_list;
      RelativeLayout rlBrandingConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rlBrandingConfigList == null) {
        break missingId;
      }

      id = R.id.rv_branding_config_list;
      // The assignment casts the found view to RecyclerView, so a view of another type under this
      // id throws ClassCastException.
      RecyclerView rvBrandingConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandingConfigList == null) {
        break missingId;
      }

      id = R.id.txtv_branding_config_list_new;
      TextView txtvBrandingConfigListNew = ViewBindings.findChildViewById(rootView, id);
      if (txtvBrandingConfigListNew == null) {
        break missingId;
      }

      // The root cast runs last, so it is reached only after every child has been found.
      return new FragmentConfigListBinding((ConstraintLayout) rootView, btnBrandingConfigListNew,
          imgBtnBack, llBrandingConfigList, rlBrandingConfigList, rvBrandingConfigList,
          txtvBrandingConfigListNew);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
