/*
 * Gives typed access to the views of R.layout.activity_edit_personal_info. bind resolves the
 * cancel and save-and-close buttons, the body and bottom LinearLayouts, the toolbar and its title.
 * It also resolves a nested loading block, which it wraps in its own IncludeSavingLoadingBinding.
 * inflate builds the tree and delegates to bind. Lookups run in a fixed order, and the first
 * missing view stops binding with a NullPointerException that carries its resource name. The root
 * appears twice, as the private rootView returned by getRoot and as the public rootview field.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityEditPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditPersonalInfoActCancel;

  @NonNull
  public final Button btnEditPersonalInfoActSaveAndClose;

  @NonNull
  public final IncludeSavingLoadingBinding flBaseLoading;

  @NonNull
  public final LinearLayout llEditPersonalInfoActBody;

  @NonNull
  public final LinearLayout llEditPersonalInfoActBottom;

  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final Toolbar tbEditPersonalInfoAct;

  @NonNull
  public final TextView tbEditPersonalInfoTitle;

  private ActivityEditPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditPersonalInfoActCancel,
      @NonNull Button btnEditPersonalInfoActSaveAndClose,
      @NonNull IncludeSavingLoadingBinding flBaseLoading,
      @NonNull LinearLayout llEditPersonalInfoActBody,
      @NonNull LinearLayout llEditPersonalInfoActBottom, @NonNull ConstraintLayout rootview,
      @NonNull Toolbar tbEditPersonalInfoAct, @NonNull TextView tbEditPersonalInfoTitle) {
    this.rootView = rootView;
    this.btnEditPersonalInfoActCancel = btnEditPersonalInfoActCancel;
    this.btnEditPersonalInfoActSaveAndClose = btnEditPersonalInfoActSaveAndClose;
    this.flBaseLoading = flBaseLoading;
    this.llEditPersonalInfoActBody = llEditPersonalInfoActBody;
    this.llEditPersonalInfoActBottom = llEditPersonalInfoActBottom;
    this.rootview = rootview;
    this.tbEditPersonalInfoAct = tbEditPersonalInfoAct;
    this.tbEditPersonalInfoTitle = tbEditPersonalInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the new root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent requires
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_edit_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is updated before every lookup. When a break leaves this block, id names the view that
    // was missing, and the code after the block reports it.
    missingId: {
      id = R.id.btn_edit_personal_info_act_cancel;
      Button btnEditPersonalInfoActCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPersonalInfoActCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit_personal_info_act_save_and_close;
      Button btnEditPersonalInfoActSaveAndClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPersonalInfoActSaveAndClose == null) {
        break missingId;
      }

      id = R.id.fl_base_loading;
      View flBaseLoading = ViewBindings.findChildViewById(rootView, id);
      if (flBaseLoading == null) {
        break missingId;
      }
      // The included layout's root is passed to that layout's own bind. Any failure there surfaces
      // from this call, before the remaining lookups here run.
      IncludeSavingLoadingBinding binding_flBaseLoading = IncludeSavingLoadingBinding.bind(flBaseLoading);

      id = R.id.ll_edit_personal_info_act_body;
      LinearLayout llEditPersonalInfoActBody = ViewBindings.findChildViewById(rootView, id);
      if (llEditPersonalInfoActBody == null) {
        break missingId;
      }

      id = R.id.ll_edit_personal_info_act_bottom;
      LinearLayout llEditPersonalInfoActBottom = ViewBindings.findChildViewById(rootView, id);
      if (llEditPersonalInfoActBottom == null) {
        break missingId;
      }

      // No lookup is done at this step. The root itself is reused, so the step can fail only with
      // a ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.tb_edit_personal_info_act;
      Toolbar tbEditPersonalInfoAct = ViewBindings.findChildViewById(rootView, id);
      if (tbEditPersonalInfoAct == null) {
        break missingId;
      }

      id = R.id.tb_edit_personal_info_title;
      TextView tbEditPersonalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbEditPersonalInfoTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, once for the private rootView and once for the public
      // rootview.
      return new ActivityEditPersonalInfoBinding((ConstraintLayout) rootView,
          btnEditPersonalInfoActCancel, btnEditPersonalInfoActSaveAndClose, binding_flBaseLoading,
          llEditPersonalInfoActBody, llEditPersonalInfoActBottom, rootview, tbEditPersonalInfoAct,
          tbEditPersonalInfoTitle);
    }
    // Resolves the id left by the failed step into a readable resource name, such as one ending in
    // id/fl_base_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
