/*
 * Holds typed references into the dialog_phoneverificationremoveconf layout: a RelativeLayout root
 * and six required children, namely an IconTextView, an ImcProgressButton, an ImageView and three
 * TextViews. inflate builds the view tree and passes it to bind, which looks up the six ids in a
 * fixed order and stops at the first one that is absent. If all are found, the private constructor
 * stores them in final fields that callers read directly. Otherwise bind throws
 * NullPointerException carrying that id's resource name.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;
import com.joanzapata.iconify.widget.IconTextView;

public final class DialogPhoneverificationremoveconfBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView ictvPhoneVerificationRemoveConfClose;

  @NonNull
  public final ImcProgressButton imcpbPhoneVerificationRemoveConfCta;

  @NonNull
  public final ImageView imgvPhoneVerificationRemoveConf;

  @NonNull
  public final TextView txtvPhoneVerificationRemoveConfDetail;

  @NonNull
  public final TextView txtvPhoneVerificationRemoveConfGoBack;

  @NonNull
  public final TextView txtvPhoneVerificationRemoveConfTitle;

  /**
   * Stores the views exactly as given and checks nothing again. Being private, it is only called
   * from bind, which has already found every argument.
   */
  private DialogPhoneverificationremoveconfBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView ictvPhoneVerificationRemoveConfClose,
      @NonNull ImcProgressButton imcpbPhoneVerificationRemoveConfCta,
      @NonNull ImageView imgvPhoneVerificationRemoveConf,
      @NonNull TextView txtvPhoneVerificationRemoveConfDetail,
      @NonNull TextView txtvPhoneVerificationRemoveConfGoBack,
      @NonNull TextView txtvPhoneVerificationRemoveConfTitle) {
    this.rootView = rootView;
    this.ictvPhoneVerificationRemoveConfClose = ictvPhoneVerificationRemoveConfClose;
    this.imcpbPhoneVerificationRemoveConfCta = imcpbPhoneVerificationRemoveConfCta;
    this.imgvPhoneVerificationRemoveConf = imgvPhoneVerificationRemoveConf;
    this.txtvPhoneVerificationRemoveConfDetail = txtvPhoneVerificationRemoveConfDetail;
    this.txtvPhoneVerificationRemoveConfGoBack = txtvPhoneVerificationRemoveConfGoBack;
    this.txtvPhoneVerificationRemoveConfTitle = txtvPhoneVerificationRemoveConfTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneverificationremoveconfBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and leaves it detached, so no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneverificationremoveconfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. A present parent only supplies layout params, and the
    // explicit addView does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_phoneverificationremoveconf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneverificationremoveconfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both the close icon and the title are absent, the close icon's id ends up in the
      // exception, because the break leaves the block at the first failure.
      IconTextView ictvPhoneVerificationRemoveConfClose = ViewBindings.findChildViewById(rootView, R.id.ictvPhoneVerificationRemoveConfClose);
      if (ictvPhoneVerificationRemoveConfClose == null) {
        id = R.id.ictvPhoneVerificationRemoveConfClose;
        break missingId;
      }

      ImcProgressButton imcpbPhoneVerificationRemoveConfCta = ViewBindings.findChildViewById(rootView, R.id.imcpbPhoneVerificationRemoveConfCta);
      if (imcpbPhoneVerificationRemoveConfCta == null) {
        id = R.id.imcpbPhoneVerificationRemoveConfCta;
        break missingId;
      }

      ImageView imgvPhoneVerificationRemoveConf = ViewBindings.findChildViewById(rootView, R.id.imgvPhoneVerificationRemoveConf);
      if (imgvPhoneVerificationRemoveConf == null) {
        id = R.id.imgvPhoneVerificationRemoveConf;
        break missingId;
      }

      TextView txtvPhoneVerificationRemoveConfDetail = ViewBindings.findChildViewById(rootView, R.id.txtvPhoneVerificationRemoveConfDetail);
      if (txtvPhoneVerificationRemoveConfDetail == null) {
        id = R.id.txtvPhoneVerificationRemoveConfDetail;
        break missingId;
      }

      TextView txtvPhoneVerificationRemoveConfGoBack = ViewBindings.findChildViewById(rootView, R.id.txtvPhoneVerificationRemoveConfGoBack);
      if (txtvPhoneVerificationRemoveConfGoBack == null) {
        id = R.id.txtvPhoneVerificationRemoveConfGoBack;
        break missingId;
      }

      TextView txtvPhoneVerificationRemoveConfTitle = ViewBindings.findChildViewById(rootView, R.id.txtvPhoneVerificationRemoveConfTitle);
      if (txtvPhoneVerificationRemoveConfTitle == null) {
        id = R.id.txtvPhoneVerificationRemoveConfTitle;
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogPhoneverificationremoveconfBinding((RelativeLayout) rootView,
          ictvPhoneVerificationRemoveConfClose, imcpbPhoneVerificationRemoveConfCta,
          imgvPhoneVerificationRemoveConf, txtvPhoneVerificationRemoveConfDetail,
          txtvPhoneVerificationRemoveConfGoBack, txtvPhoneVerificationRemoveConfTitle);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing close icon
    // gives a message ending in id/ictvPhoneVerificationRemoveConfClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
