/*
 * Gives typed access to eleven required views of the fragment_monitored_info_item layout, which is
 * rooted at a ConstraintLayout. The inflate overloads inflate the layout and defer to bind. bind
 * finds each view by id in field order, throws on the first absent one, and otherwise builds the
 * instance through the private constructor. The fields are final and set once, so a binding always
 * refers to the tree it was made from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentMonitoredInfoItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts its argument to ConstraintLayout, so any other
   * view type fails with a ClassCastException. The inner ConstraintLayout field has the same type
   * but is a separate child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addItemCta;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final FrameLayout flMonitoredItemLoading;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final NestedScrollView monitoredItemsScrollview;

  @NonNull
  public final RecyclerView rvMonitoredItems;

  @NonNull
  public final Toolbar tbMonitoredItem;

  @NonNull
  public final TextView tbTitleMonitoredItem;

  @NonNull
  public final TextView txtvItemDescription;

  @NonNull
  public final TextView txtvItemInfoLink;

  @NonNull
  public final TextView txtvItemsMax;

  private FragmentMonitoredInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addItemCta, @NonNull FrameLayout flFragment,
      @NonNull FrameLayout flMonitoredItemLoading, @NonNull ConstraintLayout linearLayout3,
      @NonNull NestedScrollView monitoredItemsScrollview, @NonNull RecyclerView rvMonitoredItems,
      @NonNull Toolbar tbMonitoredItem, @NonNull TextView tbTitleMonitoredItem,
      @NonNull TextView txtvItemDescription, @NonNull TextView txtvItemInfoLink,
      @NonNull TextView txtvItemsMax) {
    this.rootView = rootView;
    this.addItemCta = addItemCta;
    this.flFragment = flFragment;
    this.flMonitoredItemLoading = flMonitoredItemLoading;
    this.linearLayout3 = linearLayout3;
    this.monitoredItemsScrollview = monitoredItemsScrollview;
    this.rvMonitoredItems = rvMonitoredItems;
    this.tbMonitoredItem = tbMonitoredItem;
    this.tbTitleMonitoredItem = tbTitleMonitoredItem;
    this.txtvItemDescription = txtvItemDescription;
    this.txtvItemInfoLink = txtvItemInfoLink;
    this.txtvItemsMax = txtvItemsMax;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitoredInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout parameters and left detached;
    // the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoredInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching inside
    // inflate would make it return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_monitored_info_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoredInfoItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the first required view that was not found.
    int id;
    missingId: {
      // addItemCta is looked up first, so a layout missing every view reports this id. Each later
      // id is only tried once all the earlier ones were found.
      id = R.id.addItemCta;
      Button addItemCta = ViewBindings.findChildViewById(rootView, id);
      if (addItemCta == null) {
        break missingId;
      }

      // This resource name, fl_fragment, differs in form from its field name, and the error
      // message shows the resource name.
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.flMonitoredItemLoading;
      FrameLayout flMonitoredItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (flMonitoredItemLoading == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.monitoredItemsScrollview;
      NestedScrollView monitoredItemsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (monitoredItemsScrollview == null) {
        break missingId;
      }

      id = R.id.rvMonitoredItems;
      RecyclerView rvMonitoredItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMonitoredItems == null) {
        break missingId;
      }

      id = R.id.tbMonitoredItem;
      Toolbar tbMonitoredItem = ViewBindings.findChildViewById(rootView, id);
      if (tbMonitoredItem == null) {
        break missingId;
      }

      id = R.id.tbTitleMonitoredItem;
      TextView tbTitleMonitoredItem = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleMonitoredItem == null) {
        break missingId;
      }

      id = R.id.txtvItemDescription;
      TextView txtvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvItemDescription == null) {
        break missingId;
      }

      id = R.id.txtvItemInfoLink;
      TextView txtvItemInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (txtvItemInfoLink == null) {
        break missingId;
      }

      id = R.id.txtvItemsMax;
      TextView txtvItemsMax = ViewBindings.findChildViewById(rootView, id);
      if (txtvItemsMax == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after the lookups. A wrong
      // root type therefore surfaces as a ClassCastException only when all the children exist.
      return new FragmentMonitoredInfoItemBinding((ConstraintLayout) rootView, addItemCta,
          flFragment, flMonitoredItemLoading, linearLayout3, monitoredItemsScrollview,
          rvMonitoredItems, tbMonitoredItem, tbTitleMonitoredItem, txtvItemDescription,
          txtvItemInfoLink, txtvItemsMax);
    }
    // Reached only on a missing view, using the id of the step that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
