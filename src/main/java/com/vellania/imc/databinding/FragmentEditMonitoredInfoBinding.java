/*
 * Binds the edit-item screen layout to typed view references. The inflate methods turn the layout
 * resource into a view tree and pass its root to bind. bind finds each required child by ID and
 * hands the results to the private constructor, so an instance exists only when every lookup
 * succeeded. The loading overlay is held as the binding of its included layout rather than as a
 * plain view. Callers create the binding first, then read its fields and getRoot.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentEditMonitoredInfoBinding implements ViewBinding {
  /**
   * Layout root that bind casts to ConstraintLayout; a root of any other type fails in that cast
   * with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnEditItemCancel;

  public final Button btnEditItemSave;

  /**
   * Reaches the views inside the included layout found under fl_base_loading.
   */
  public final IncludeSavingLoadingBinding flBaseLoading;

  public final FrameLayout flEditItemContainer;

  public final FrameLayout flEditItemContainer2;

  public final Toolbar tbEditItem;

  public final TextView tbEditItemTitle;

  public final TextView txtvEditItemBody;

  public final TextView txtvEditItemDescription;

  public final TextView txtvEditItemTitle;

  private FragmentEditMonitoredInfoBinding(ConstraintLayout rootView,
      Button btnEditItemCancel, Button btnEditItemSave,
      IncludeSavingLoadingBinding flBaseLoading,
      FrameLayout flEditItemContainer, FrameLayout flEditItemContainer2,
      Toolbar tbEditItem, TextView tbEditItemTitle,
      TextView txtvEditItemBody, TextView txtvEditItemDescription,
      TextView txtvEditItemTitle) {
    this.rootView = rootView;
    this.btnEditItemCancel = btnEditItemCancel;
    this.btnEditItemSave = btnEditItemSave;
    this.flBaseLoading = flBaseLoading;
    this.flEditItemContainer = flEditItemContainer;
    this.flEditItemContainer2 = flEditItemContainer2;
    this.tbEditItem = tbEditItem;
    this.tbEditItemTitle = tbEditItemTitle;
    this.txtvEditItemBody = txtvEditItemBody;
    this.txtvEditItemDescription = txtvEditItemDescription;
    this.txtvEditItemTitle = txtvEditItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout parameters from a container and stays detached.
   */
  public static FragmentEditMonitoredInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditMonitoredInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // instead of the layout root that bind needs; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_edit_monitored_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditMonitoredInfoBinding bind(View rootView) {
    // Set before every lookup, so after a break it still names the view that was missing.
    int id;
    // The first missing view breaks out of this block, which skips the constructor and reaches the
    // throw below.
    missingId: {
      id = R.id.btn_edit_item_cancel;
      // The lookup is generic, so a view with this ID but another type fails with
      // ClassCastException instead of yielding null.
      Button btnEditItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditItemCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit_item_save;
      Button btnEditItemSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditItemSave == null) {
        break missingId;
      }

      id = R.id.fl_base_loading;
      // Fetched as a plain View and passed to the included layout's own bind, which resolves that
      // layout's children.
      View flBaseLoading = ViewBindings.findChildViewById(rootView, id);
      if (flBaseLoading == null) {
        break missingId;
      }
      IncludeSavingLoadingBinding binding_flBaseLoading = IncludeSavingLoadingBinding.bind(flBaseLoading);

      id = R.id.fl_edit_item_container;
      FrameLayout flEditItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEditItemContainer == null) {
        break missingId;
      }

      id = R.id.fl_edit_item_container_2;
      FrameLayout flEditItemContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flEditItemContainer2 == null) {
        break missingId;
      }

      id = R.id.tb_edit_item;
      Toolbar tbEditItem = ViewBindings.findChildViewById(rootView, id);
      if (tbEditItem == null) {
        break missingId;
      }

      id = R.id.tb_edit_item_title;
      TextView tbEditItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbEditItemTitle == null) {
        break missingId;
      }

      id = R.id.txtv_edit_item_body;
      TextView txtvEditItemBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvEditItemBody == null) {
        break missingId;
      }

      id = R.id.txtv_edit_item_description;
      TextView txtvEditItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvEditItemDescription == null) {
        break missingId;
      }

      id = R.id.txtv_edit_item_title;
      TextView txtvEditItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvEditItemTitle == null) {
        break missingId;
      }

      return new FragmentEditMonitoredInfoBinding((ConstraintLayout) rootView, btnEditItemCancel,
          btnEditItemSave, binding_flBaseLoading, flEditItemContainer, flEditItemContainer2,
          tbEditItem, tbEditItemTitle, txtvEditItemBody, txtvEditItemDescription,
          txtvEditItemTitle);
    }
    // For example, if btn_edit_item_save is absent, id still holds its value, and the message ends
    // with its full name in the form package:id/btn_edit_item_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
