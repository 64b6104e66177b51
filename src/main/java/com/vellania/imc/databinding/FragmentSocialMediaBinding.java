/*
 * Holds typed references to the views of the fragment_social_media layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands it to bind. bind can
 * also be called on a tree that already exists. It finds each required child by id in a fixed
 * order and passes them all to the private constructor. The first child that cannot be found stops
 * the lookups and becomes a NullPointerException naming that id, so a returned binding has every
 * field set.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.vellania.imc.webview.ImcWebViewNew;

public final class FragmentSocialMediaBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(). bind casts it, so the layout root must really be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout confirmationFrame;

  @NonNull
  public final FrameLayout flSocialMediaLoading;

  @NonNull
  public final FrameLayout flSocialMediaWebLoading;

  @NonNull
  public final NestedScrollView monitoredAccountsScrollview;

  @NonNull
  public final RecyclerView rvSocialMediaAccounts;

  @NonNull
  public final Toolbar tbSocialMedia;

  @NonNull
  public final TextView tbSocialMediaTitle;

  @NonNull
  public final TextView txtvSocialMediaDescription;

  @NonNull
  public final TextView txtvSocialMediaInfoLink;

  @NonNull
  public final TextView txtvSocialMediaMax;

  /**
   * Typed as ImcWebViewNew. The view with id web_view must be assignable to that class, because
   * the generic lookup result is cast when bind assigns it.
   */
  @NonNull
  public final ImcWebViewNew webView;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout confirmationFrame, @NonNull FrameLayout flSocialMediaLoading,
      @NonNull FrameLayout flSocialMediaWebLoading,
      @NonNull NestedScrollView monitoredAccountsScrollview,
      @NonNull RecyclerView rvSocialMediaAccounts, @NonNull Toolbar tbSocialMedia,
      @NonNull TextView tbSocialMediaTitle, @NonNull TextView txtvSocialMediaDescription,
      @NonNull TextView txtvSocialMediaInfoLink, @NonNull TextView txtvSocialMediaMax,
      @NonNull ImcWebViewNew webView) {
    this.rootView = rootView;
    this.confirmationFrame = confirmationFrame;
    this.flSocialMediaLoading = flSocialMediaLoading;
    this.flSocialMediaWebLoading = flSocialMediaWebLoading;
    this.monitoredAccountsScrollview = monitoredAccountsScrollview;
    this.rvSocialMediaAccounts = rvSocialMediaAccounts;
    this.tbSocialMedia = tbSocialMedia;
    this.tbSocialMediaTitle = tbSocialMediaTitle;
    this.txtvSocialMediaDescription = txtvSocialMediaDescription;
    this.txtvSocialMediaInfoLink = txtvSocialMediaInfoLink;
    this.txtvSocialMediaMax = txtvSocialMediaMax;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and gets no layout
    // params from a container; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while attachment is left to the next step.
    View root = inflater.inflate(R.layout.fragment_social_media, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all eleven children can be found under rootView. It works on any
   * existing tree, not only one built by inflate.
   */
  @NonNull
  public static FragmentSocialMediaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is assigned before every lookup, so when a break leaves this labeled block it still holds
    // the id that failed. The block ends without a break only through the return.
    missingId: {
      id = R.id.confirmation_frame;
      FrameLayout confirmationFrame = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFrame == null) {
        break missingId;
      }

      id = R.id.fl_social_media_loading;
      FrameLayout flSocialMediaLoading = ViewBindings.findChildViewById(rootView, id);
      if (flSocialMediaLoading == null) {
        break missingId;
      }

      id = R.id.fl_social_media_web_loading;
      FrameLayout flSocialMediaWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (flSocialMediaWebLoading == null) {
        break missingId;
      }

      id = R.id.monitored_accounts_scrollview;
      NestedScrollView monitoredAccountsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (monitoredAccountsScrollview == null) {
        break missingId;
      }

      id = R.id.rv_social_media_accounts;
      RecyclerView rvSocialMediaAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialMediaAccounts == null) {
        break missingId;
      }

      id = R.id.tb_social_media;
      Toolbar tbSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (tbSocialMedia == null) {
        break missingId;
      }

      id = R.id.tb_social_media_title;
      TextView tbSocialMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbSocialMediaTitle == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_description;
      TextView txtvSocialMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaDescription == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_info_link;
      TextView txtvSocialMediaInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaInfoLink == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_max;
      TextView txtvSocialMediaMax = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaMax == null) {
        break missingId;
      }

      id = R.id.web_view;
      ImcWebViewNew webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, even after all children were found.
      return new FragmentSocialMediaBinding((ConstraintLayout) rootView, confirmationFrame,
          flSocialMediaLoading, flSocialMediaWebLoading, monitoredAccountsScrollview,
          rvSocialMediaAccounts, tbSocialMedia, tbSocialMediaTitle, txtvSocialMediaDescription,
          txtvSocialMediaInfoLink, txtvSocialMediaMax, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing web_view
    // gives "Missing required view with ID: <package>:id/web_view". Only the first missing id in
    // lookup order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
