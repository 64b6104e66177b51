/*
 * Binds R.layout.fragment_phone_verification_error_dialog, whose root is a CardView, to two
 * buttons and two text views found by id. inflate hands the inflated root to bind, which checks
 * the four lookups in order and throws on the first missing one. The root is exposed both through
 * getRoot and through the errorDialogCardview field.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentPhoneVerificationErrorDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnErrorDialogLeft;

  @NonNull
  public final Button btnErrorDialogRight;

  /**
   * Set from the root itself rather than found by id, so it is the same object getRoot returns and
   * can never be reported as missing.
   */
  @NonNull
  public final CardView errorDialogCardview;

  @NonNull
  public final TextView txtvErrorDialogBody;

  @NonNull
  public final TextView txtvErrorDialogTitle;

  private FragmentPhoneVerificationErrorDialogBinding(@NonNull CardView rootView,
      @NonNull Button btnErrorDialogLeft, @NonNull Button btnErrorDialogRight,
      @NonNull CardView errorDialogCardview, @NonNull TextView txtvErrorDialogBody,
      @NonNull TextView txtvErrorDialogTitle) {
    this.rootView = rootView;
    this.btnErrorDialogLeft = btnErrorDialogLeft;
    this.btnErrorDialogRight = btnErrorDialogRight;
    this.errorDialogCardview = errorDialogCardview;
    this.txtvErrorDialogBody = txtvErrorDialogBody;
    this.txtvErrorDialogTitle = txtvErrorDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; the caller decides where the returned root goes.
   */
  @NonNull
  public static FragmentPhoneVerificationErrorDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneVerificationErrorDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_phone_verification_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView: the cast below happens before the body and title lookups, so a
   * root of another type throws ClassCastException even if those views are missing.
   */
  @NonNull
  public static FragmentPhoneVerificationErrorDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // A break jumps to the throw with id set to the last id tried; if only the body is missing,
    // the message names txtv_error_dialog_body.
    missingId: {
      id = R.id.btn_error_dialog_left;
      Button btnErrorDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorDialogLeft == null) {
        break missingId;
      }

      id = R.id.btn_error_dialog_right;
      Button btnErrorDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorDialogRight == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field.
      CardView errorDialogCardview = (CardView) rootView;

      id = R.id.txtv_error_dialog_body;
      TextView txtvErrorDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvErrorDialogBody == null) {
        break missingId;
      }

      id = R.id.txtv_error_dialog_title;
      TextView txtvErrorDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvErrorDialogTitle == null) {
        break missingId;
      }

      return new FragmentPhoneVerificationErrorDialogBinding((CardView) rootView,
          btnErrorDialogLeft, btnErrorDialogRight, errorDialogCardview, txtvErrorDialogBody,
          txtvErrorDialogTitle);
    }
    // Gives the exception a readable resource name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
