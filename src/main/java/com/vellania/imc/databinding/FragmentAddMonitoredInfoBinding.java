/*
 * Binds the fragment_add_monitored_info layout, whose ConstraintLayout root holds two Buttons, two
 * FrameLayouts, a Toolbar, four TextViews and one included layout. bind checks each id in
 * declaration order and stops at the first that is absent, throwing NullPointerException with its
 * name. The included view under R.id.flLoading is not stored directly. It is wrapped by
 * FramelayoutConstraintLoadingBinding.bind, and that nested binding becomes the flLoading field,
 * so its children are reached through it.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentAddMonitoredInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout flAddItemContainer;

  @NonNull
  public final FrameLayout flAddItemContainer2;

  @NonNull
  public final FramelayoutConstraintLoadingBinding flLoading;

  @NonNull
  public final TextView tbAddFragmentTitle;

  @NonNull
  public final Toolbar tbAddMonitoredInfoFragment;

  @NonNull
  public final TextView txtvAddItemDescription;

  @NonNull
  public final TextView txtvAddItemInfoLink;

  @NonNull
  public final TextView txtvAddItemOptOut;

  /**
   * Private, so the only way in is bind, which has already found every view and built the nested
   * loading binding.
   */
  private FragmentAddMonitoredInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addItemButton, @NonNull Button cancelButton,
      @NonNull FrameLayout flAddItemContainer, @NonNull FrameLayout flAddItemContainer2,
      @NonNull FramelayoutConstraintLoadingBinding flLoading, @NonNull TextView tbAddFragmentTitle,
      @NonNull Toolbar tbAddMonitoredInfoFragment, @NonNull TextView txtvAddItemDescription,
      @NonNull TextView txtvAddItemInfoLink, @NonNull TextView txtvAddItemOptOut) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.cancelButton = cancelButton;
    this.flAddItemContainer = flAddItemContainer;
    this.flAddItemContainer2 = flAddItemContainer2;
    this.flLoading = flLoading;
    this.tbAddFragmentTitle = tbAddFragmentTitle;
    this.tbAddMonitoredInfoFragment = tbAddMonitoredInfoFragment;
    this.txtvAddItemDescription = txtvAddItemDescription;
    this.txtvAddItemInfoLink = txtvAddItemInfoLink;
    this.txtvAddItemOptOut = txtvAddItemOptOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMonitoredInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMonitoredInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_monitored_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMonitoredInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom, so with both cancelButton and txtvAddItemOptOut missing, the
      // exception names cancelButton.
      Button addItemButton = ViewBindings.findChildViewById(rootView, R.id.addItemButton);
      if (addItemButton == null) {
        id = R.id.addItemButton;
        break missingId;
      }

      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
      if (cancelButton == null) {
        id = R.id.cancelButton;
        break missingId;
      }

      FrameLayout flAddItemContainer = ViewBindings.findChildViewById(rootView, R.id.flAddItemContainer);
      if (flAddItemContainer == null) {
        id = R.id.flAddItemContainer;
        break missingId;
      }

      FrameLayout flAddItemContainer2 = ViewBindings.findChildViewById(rootView, R.id.flAddItemContainer2);
      if (flAddItemContainer2 == null) {
        id = R.id.flAddItemContainer2;
        break missingId;
      }

      // Fetched as a plain View because only its id is checked here; the typed wrapper is made in
      // the next step.
      View flLoading = ViewBindings.findChildViewById(rootView, R.id.flLoading);
      if (flLoading == null) {
        id = R.id.flLoading;
        break missingId;
      }
      // Runs only after the null check passed. If the nested bind throws, that exception leaves
      // this method, and the later lookups from tbAddFragmentTitle on never run.
      FramelayoutConstraintLoadingBinding binding_flLoading = FramelayoutConstraintLoadingBinding.bind(flLoading);

      TextView tbAddFragmentTitle = ViewBindings.findChildViewById(rootView, R.id.tbAddFragmentTitle);
      if (tbAddFragmentTitle == null) {
        id = R.id.tbAddFragmentTitle;
        break missingId;
      }

      Toolbar tbAddMonitoredInfoFragment = ViewBindings.findChildViewById(rootView, R.id.tbAddMonitoredInfoFragment);
      if (tbAddMonitoredInfoFragment == null) {
        id = R.id.tbAddMonitoredInfoFragment;
        break missingId;
      }

      TextView txtvAddItemDescription = ViewBindings.findChildViewById(rootView, R.id.txtvAddItemDescription);
      if (txtvAddItemDescription == null) {
        id = R.id.txtvAddItemDescription;
        break missingId;
      }

      TextView txtvAddItemInfoLink = ViewBindings.findChildViewById(rootView, R.id.txtvAddItemInfoLink);
      if (txtvAddItemInfoLink == null) {
        id = R.id.txtvAddItemInfoLink;
        break missingId;
      }

      TextView txtvAddItemOptOut = ViewBindings.findChildViewById(rootView, R.id.txtvAddItemOptOut);
      if (txtvAddItemOptOut == null) {
        id = R.id.txtvAddItemOptOut;
        break missingId;
      }

      // All ten lookups have passed at this point; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentAddMonitoredInfoBinding((ConstraintLayout) rootView, addItemButton,
          cancelButton, flAddItemContainer, flAddItemContainer2, binding_flLoading,
          tbAddFragmentTitle, tbAddMonitoredInfoFragment, txtvAddItemDescription,
          txtvAddItemInfoLink, txtvAddItemOptOut);
    }
    // Reached only through a break, so id holds the first missing id. For example, it is
    // R.id.flLoading if the included layout is absent, which gives a name ending in id/flLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
