/*
 * Holds typed, non-null references to the views of the fragment_confirm_social_media layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up eight required children by ID in a fixed order and builds an instance only
 * when every one is found. A missing child ends the lookup at once and surfaces as a
 * NullPointerException naming that child's resource, so an instance never holds a null field.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentConfirmSocialMediaBinding implements ViewBinding {
  /**
   * Root of the tree the other fields were found under; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvProfileImage;

  @NonNull
  public final Button socialMediaCancelButton;

  @NonNull
  public final Button socialMediaConfirmButton;

  @NonNull
  public final LinearLayout socialMediaConfirmButtonGroup;

  @NonNull
  public final CardView socialMediaConfirmCardview;

  @NonNull
  public final TextView txtvConfirmAccountDesc;

  @NonNull
  public final TextView txtvConfirmAccountTitle;

  @NonNull
  public final TextView txtvSocialMediaName;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; each
   * field is set once here and is final.
   */
  private FragmentConfirmSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvProfileImage, @NonNull Button socialMediaCancelButton,
      @NonNull Button socialMediaConfirmButton, @NonNull LinearLayout socialMediaConfirmButtonGroup,
      @NonNull CardView socialMediaConfirmCardview, @NonNull TextView txtvConfirmAccountDesc,
      @NonNull TextView txtvConfirmAccountTitle, @NonNull TextView txtvSocialMediaName) {
    this.rootView = rootView;
    this.imgvProfileImage = imgvProfileImage;
    this.socialMediaCancelButton = socialMediaCancelButton;
    this.socialMediaConfirmButton = socialMediaConfirmButton;
    this.socialMediaConfirmButtonGroup = socialMediaConfirmButtonGroup;
    this.socialMediaConfirmCardview = socialMediaConfirmCardview;
    this.txtvConfirmAccountDesc = txtvConfirmAccountDesc;
    this.txtvConfirmAccountTitle = txtvConfirmAccountTitle;
    this.txtvSocialMediaName = txtvSocialMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout root rather than the parent, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_confirm_social_media, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmSocialMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that just
    // failed. Because lookups run in the written order, if both the cancel button and the title
    // text were absent, id would be social_media_cancel_button and only that one is reported.
    missingId: {
      id = R.id.imgv_profile_image;
      ImageView imgvProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imgvProfileImage == null) {
        break missingId;
      }

      id = R.id.social_media_cancel_button;
      Button socialMediaCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaCancelButton == null) {
        break missingId;
      }

      id = R.id.social_media_confirm_button;
      Button socialMediaConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaConfirmButton == null) {
        break missingId;
      }

      id = R.id.social_media_confirm_button_group;
      LinearLayout socialMediaConfirmButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaConfirmButtonGroup == null) {
        break missingId;
      }

      id = R.id.social_media_confirm_cardview;
      CardView socialMediaConfirmCardview = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaConfirmCardview == null) {
        break missingId;
      }

      id = R.id.txtv_confirm_account_desc;
      TextView txtvConfirmAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtvConfirmAccountDesc == null) {
        break missingId;
      }

      id = R.id.txtv_confirm_account_title;
      TextView txtvConfirmAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvConfirmAccountTitle == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_name;
      TextView txtvSocialMediaName = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, so bind
      // expects the root view of this layout, not one of its children.
      return new FragmentConfirmSocialMediaBinding((ConstraintLayout) rootView, imgvProfileImage,
          socialMediaCancelButton, socialMediaConfirmButton, socialMediaConfirmButtonGroup,
          socialMediaConfirmCardview, txtvConfirmAccountDesc, txtvConfirmAccountTitle,
          txtvSocialMediaName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
