/*
 * Collects the views of the missing-items screen under a ConstraintLayout root: a loading
 * FrameLayout, a Toolbar with a title TextView, three LinearLayouts, three RecyclerViews and more
 * TextViews. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * the fourteen children by resource ID in declaration order and fills the private constructor.
 * Unlike the other bindings, no public field refers to the root, so only getRoot returns it. The
 * first child bind cannot find ends binding with a NullPointerException naming its ID.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityMissingItemsBinding implements ViewBinding {
  public final FrameLayout flMissingItemsLoading;

  public final LinearLayout llMissingItemsFinancial;

  public final LinearLayout llMissingItemsIdentity;

  public final LinearLayout llMissingItemsSocial;

  /**
   * The three RecyclerView fields share a type, so each is found only by its own ID; bind finds
   * them and does not set an adapter on them.
   */
  public final RecyclerView rvFinancialMissingItems;

  public final RecyclerView rvIdentityMissingItems;

  public final RecyclerView rvSocialMissingItems;

  public final Toolbar tbMissingItemsAct;

  public final TextView tbMissingItemsActTitle;

  public final TextView txtvIdentityTitle;

  public final TextView txtvMissingFinancialTitle;

  public final TextView txtvMissingItemBody;

  public final TextView txtvMissingItemsOne;

  public final TextView txtvMissingItemsSocialMedia;

  /**
   * The root is stored only here, and getRoot is the way to reach it.
   */
  private final ConstraintLayout rootView;

  /**
   * The parameter order must match the call at the end of bind; there are six TextView, three
   * LinearLayout and three RecyclerView parameters, so a swap compiles yet puts views in the wrong
   * fields.
   */
  private ActivityMissingItemsBinding(ConstraintLayout rootView, FrameLayout flMissingItemsLoading,
      LinearLayout llMissingItemsFinancial, LinearLayout llMissingItemsIdentity,
      LinearLayout llMissingItemsSocial, RecyclerView rvFinancialMissingItems,
      RecyclerView rvIdentityMissingItems, RecyclerView rvSocialMissingItems,
      Toolbar tbMissingItemsAct, TextView tbMissingItemsActTitle, TextView txtvIdentityTitle,
      TextView txtvMissingFinancialTitle, TextView txtvMissingItemBody,
      TextView txtvMissingItemsOne, TextView txtvMissingItemsSocialMedia) {
    this.rootView = rootView;
    this.flMissingItemsLoading = flMissingItemsLoading;
    this.llMissingItemsFinancial = llMissingItemsFinancial;
    this.llMissingItemsIdentity = llMissingItemsIdentity;
    this.llMissingItemsSocial = llMissingItemsSocial;
    this.rvFinancialMissingItems = rvFinancialMissingItems;
    this.rvIdentityMissingItems = rvIdentityMissingItems;
    this.rvSocialMissingItems = rvSocialMissingItems;
    this.tbMissingItemsAct = tbMissingItemsAct;
    this.tbMissingItemsActTitle = tbMissingItemsActTitle;
    this.txtvIdentityTitle = txtvIdentityTitle;
    this.txtvMissingFinancialTitle = txtvMissingFinancialTitle;
    this.txtvMissingItemBody = txtvMissingItemBody;
    this.txtvMissingItemsOne = txtvMissingItemsOne;
    this.txtvMissingItemsSocialMedia = txtvMissingItemsSocialMedia;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches; use the three-argument form to get layout params
   * derived from a parent.
   */
  public static ActivityMissingItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflater call; when attachToParent is true the root is added
   * by addView instead, which needs a non-null parent.
   */
  public static ActivityMissingItemsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_missing_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all fourteen children present; a missing child gives
   * a NullPointerException, and a root of another type gives a ClassCastException from the cast in
   * the final constructor call.
   */
  public static ActivityMissingItemsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each break leaves this block with id set to the lookup that failed; for example, if only
    // txtvMissingItemBody is absent, the first eleven lookups pass and id is
    // R.id.txtvMissingItemBody.
    missingId: {
      id = R.id.flMissingItemsLoading;
      FrameLayout flMissingItemsLoading = ViewBindings.findChildViewById(rootView, id);
      if (flMissingItemsLoading == null) {
        break missingId;
      }

      id = R.id.llMissingItemsFinancial;
      LinearLayout llMissingItemsFinancial = ViewBindings.findChildViewById(rootView, id);
      if (llMissingItemsFinancial == null) {
        break missingId;
      }

      id = R.id.llMissingItemsIdentity;
      LinearLayout llMissingItemsIdentity = ViewBindings.findChildViewById(rootView, id);
      if (llMissingItemsIdentity == null) {
        break missingId;
      }

      id = R.id.llMissingItemsSocial;
      LinearLayout llMissingItemsSocial = ViewBindings.findChildViewById(rootView, id);
      if (llMissingItemsSocial == null) {
        break missingId;
      }

      // From here on some R.id names use underscores while the fields use camel case, so search
      // the layout by the R.id form.
      id = R.id.rv_financial_missing_items;
      RecyclerView rvFinancialMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFinancialMissingItems == null) {
        break missingId;
      }

      id = R.id.rv_identity_missing_items;
      RecyclerView rvIdentityMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentityMissingItems == null) {
        break missingId;
      }

      id = R.id.rv_social_missing_items;
      RecyclerView rvSocialMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialMissingItems == null) {
        break missingId;
      }

      id = R.id.tbMissingItemsAct;
      Toolbar tbMissingItemsAct = ViewBindings.findChildViewById(rootView, id);
      if (tbMissingItemsAct == null) {
        break missingId;
      }

      id = R.id.tbMissingItemsActTitle;
      TextView tbMissingItemsActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbMissingItemsActTitle == null) {
        break missingId;
      }

      id = R.id.txtv_identity_title;
      TextView txtvIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvIdentityTitle == null) {
        break missingId;
      }

      id = R.id.txtv_missing_financial_title;
      TextView txtvMissingFinancialTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvMissingFinancialTitle == null) {
        break missingId;
      }

      id = R.id.txtvMissingItemBody;
      TextView txtvMissingItemBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvMissingItemBody == null) {
        break missingId;
      }

      id = R.id.txtvMissingItemsOne;
      TextView txtvMissingItemsOne = ViewBindings.findChildViewById(rootView, id);
      if (txtvMissingItemsOne == null) {
        break missingId;
      }

      id = R.id.txtv_missing_items_social_media;
      TextView txtvMissingItemsSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (txtvMissingItemsSocialMedia == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the cast of rootView here is the only check of the
      // root's type.
      return new ActivityMissingItemsBinding((ConstraintLayout) rootView, flMissingItemsLoading,
          llMissingItemsFinancial, llMissingItemsIdentity, llMissingItemsSocial,
          rvFinancialMissingItems, rvIdentityMissingItems, rvSocialMissingItems, tbMissingItemsAct,
          tbMissingItemsActTitle, txtvIdentityTitle, txtvMissingFinancialTitle, txtvMissingItemBody,
          txtvMissingItemsOne, txtvMissingItemsSocialMedia);
    }
    // getResourceName maps the numeric ID back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
