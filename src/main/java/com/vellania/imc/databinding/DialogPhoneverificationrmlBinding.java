/*
 * Binds the dialog_phoneverificationrml layout, a RelativeLayout root with six required children:
 * one IconTextView, one ImcProgressButton, one ImageView and three TextViews. The views are either
 * created by inflate or supplied by the caller to bind. bind searches for each id in the order the
 * fields are declared and gives up at the first missing one. A complete set is stored once in
 * final fields through the private constructor, so a binding always refers to a single view tree.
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

public final class DialogPhoneverificationrmlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView ictvPhoneVerificationClose;

  @NonNull
  public final ImcProgressButton imcpbPhoneVerificationRmlCta;

  @NonNull
  public final ImageView imgvPhoneVerificationRml;

  @NonNull
  public final TextView txtvPhoneVerificationRmlDetail;

  @NonNull
  public final TextView txtvPhoneVerificationRmlRemindMe;

  @NonNull
  public final TextView txtvPhoneVerificationRmlTitle;

  private DialogPhoneverificationrmlBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView ictvPhoneVerificationClose,
      @NonNull ImcProgressButton imcpbPhoneVerificationRmlCta,
      @NonNull ImageView imgvPhoneVerificationRml,
      @NonNull TextView txtvPhoneVerificationRmlDetail,
      @NonNull TextView txtvPhoneVerificationRmlRemindMe,
      @NonNull TextView txtvPhoneVerificationRmlTitle) {
    this.rootView = rootView;
    this.ictvPhoneVerificationClose = ictvPhoneVerificationClose;
    this.imcpbPhoneVerificationRmlCta = imcpbPhoneVerificationRmlCta;
    this.imgvPhoneVerificationRml = imgvPhoneVerificationRml;
    this.txtvPhoneVerificationRmlDetail = txtvPhoneVerificationRmlDetail;
    this.txtvPhoneVerificationRmlRemindMe = txtvPhoneVerificationRmlRemindMe;
    this.txtvPhoneVerificationRmlTitle = txtvPhoneVerificationRmlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneverificationrmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneverificationrmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches. The following addView does it instead, and
    // it throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_phoneverificationrml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneverificationrmlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup is followed by a null check that records the id and breaks. For example, if
      // only txtvPhoneVerificationRmlRemindMe is absent, the first four lookups succeed and id is
      // set to R.id.txtvPhoneVerificationRmlRemindMe.
      IconTextView ictvPhoneVerificationClose = ViewBindings.findChildViewById(rootView, R.id.ictvPhoneVerificationClose);
      if (ictvPhoneVerificationClose == null) {
        id = R.id.ictvPhoneVerificationClose;
        break missingId;
      }

      ImcProgressButton imcpbPhoneVerificationRmlCta = ViewBindings.findChildViewById(rootView, R.id.imcpbPhoneVerificationRmlCta);
      if (imcpbPhoneVerificationRmlCta == null) {
        id = R.id.imcpbPhoneVerificationRmlCta;
        break missingId;
      }

      ImageView imgvPhoneVerificationRml = ViewBindings.findChildViewById(rootView, R.id.imgvPhoneVerificationRml);
      if (imgvPhoneVerificationRml == null) {
        id = R.id.imgvPhoneVerificationRml;
        break missingId;
      }

      TextView txtvPhoneVerificationRmlDetail = ViewBindings.findChildViewById(rootView, R.id.txtvPhoneVerificationRmlDetail);
      if (txtvPhoneVerificationRmlDetail == null) {
        id = R.id.txtvPhoneVerificationRmlDetail;
        break missingId;
      }

      TextView txtvPhoneVerificationRmlRemindMe = ViewBindings.findChildViewById(rootView, R.id.txtvPhoneVerificationRmlRemindMe);
      if (txtvPhoneVerificationRmlRemindMe == null) {
        id = R.id.txtvPhoneVerificationRmlRemindMe;
        break missingId;
      }

      TextView txtvPhoneVerificationRmlTitle = ViewBindings.findChildViewById(rootView, R.id.txtvPhoneVerificationRmlTitle);
      if (txtvPhoneVerificationRmlTitle == null) {
        id = R.id.txtvPhoneVerificationRmlTitle;
        break missingId;
      }

      // Only reached after all six checks pass; a root that is not a RelativeLayout makes the cast
      // throw ClassCastException.
      return new DialogPhoneverificationrmlBinding((RelativeLayout) rootView,
          ictvPhoneVerificationClose, imcpbPhoneVerificationRmlCta, imgvPhoneVerificationRml,
          txtvPhoneVerificationRmlDetail, txtvPhoneVerificationRmlRemindMe,
          txtvPhoneVerificationRmlTitle);
    }
    // Only the break reaches this point, so id always holds the failing id; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
