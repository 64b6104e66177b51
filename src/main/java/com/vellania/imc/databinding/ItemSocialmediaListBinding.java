/*
 * Inflates or wraps the item_socialmedia_list layout and exposes its root ConstraintLayout plus
 * eight descendants as public final fields, so callers get typed views without repeated
 * findViewById calls. Both inflate overloads end in bind, which casts the root, resolves every
 * child by id and passes all references to the private constructor. A binding object therefore
 * exists only when every required view was found. The root itself also serves as clSocialMedia, so
 * that field and getRoot() return the same object, and no field changes after construction.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSocialmediaListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView: bind casts the root instead of looking up a child for it, so no
   * missing-view check covers this field.
   */
  @NonNull
  public final ConstraintLayout clSocialMedia;

  @NonNull
  public final ImageView imgvSocialMediaChevron;

  @NonNull
  public final ImageView imgvSocialMediaListItem;

  @NonNull
  public final LinearLayout llSocialMediaNext;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvConnectYourFacebookAccount;

  @NonNull
  public final TextView txtvSocialMediaAdd;

  @NonNull
  public final TextView txtvSocialMediaCount;

  @NonNull
  public final TextView txtvSocialMediaListItemTitle;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private ItemSocialmediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSocialMedia, @NonNull ImageView imgvSocialMediaChevron,
      @NonNull ImageView imgvSocialMediaListItem, @NonNull LinearLayout llSocialMediaNext,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvConnectYourFacebookAccount,
      @NonNull TextView txtvSocialMediaAdd, @NonNull TextView txtvSocialMediaCount,
      @NonNull TextView txtvSocialMediaListItemTitle) {
    this.rootView = rootView;
    this.clSocialMedia = clSocialMedia;
    this.imgvSocialMediaChevron = imgvSocialMediaChevron;
    this.imgvSocialMediaListItem = imgvSocialMediaListItem;
    this.llSocialMediaNext = llSocialMediaNext;
    this.relativeLayout = relativeLayout;
    this.tvConnectYourFacebookAccount = tvConnectYourFacebookAccount;
    this.txtvSocialMediaAdd = txtvSocialMediaAdd;
    this.txtvSocialMediaCount = txtvSocialMediaCount;
    this.txtvSocialMediaListItemTitle = txtvSocialMediaListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialmediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without parent-derived
    // layout params; a caller that adds it to a container later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialmediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when the caller asked to attach: the parent still supplies
    // layout params, and attaching separately keeps root as the layout's own root view, where
    // attaching through LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_socialmedia_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialmediaListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast without a type check, before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before any child is searched.
      ConstraintLayout clSocialMedia = (ConstraintLayout) rootView;

      // id is overwritten before every lookup, so after a break it holds the id that failed; with
      // the chevron present but imgv_social_media_list_item absent, the error names the latter and
      // no later ids are tried.
      id = R.id.imgv_social_media_chevron;
      ImageView imgvSocialMediaChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgvSocialMediaChevron == null) {
        break missingId;
      }

      id = R.id.imgv_social_media_list_item;
      ImageView imgvSocialMediaListItem = ViewBindings.findChildViewById(rootView, id);
      if (imgvSocialMediaListItem == null) {
        break missingId;
      }

      id = R.id.ll_social_media_next;
      LinearLayout llSocialMediaNext = ViewBindings.findChildViewById(rootView, id);
      if (llSocialMediaNext == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvConnectYourFacebookAccount;
      TextView tvConnectYourFacebookAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectYourFacebookAccount == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_add;
      TextView txtvSocialMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaAdd == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_count;
      TextView txtvSocialMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaCount == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_list_item_title;
      TextView txtvSocialMediaListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaListItemTitle == null) {
        break missingId;
      }

      return new ItemSocialmediaListBinding((ConstraintLayout) rootView, clSocialMedia,
          imgvSocialMediaChevron, imgvSocialMediaListItem, llSocialMediaNext, relativeLayout,
          tvConnectYourFacebookAccount, txtvSocialMediaAdd, txtvSocialMediaCount,
          txtvSocialMediaListItemTitle);
    }
    // Turns the numeric id back into its resource name for the message; the String shares its name
    // with the block label, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
