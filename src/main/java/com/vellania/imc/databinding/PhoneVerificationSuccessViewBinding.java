/*
 * Binds the phone_verification_success_view layout, a CardView root holding a text container, two
 * TextViews and a plain border View, to public final fields. bind looks up the four children in a
 * fixed order and builds the binding only after all are found; the first missing one ends the
 * lookups with a NullPointerException naming its id. Both inflate overloads produce the view tree
 * and hand it to bind.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneVerificationSuccessViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llPhoneVerificationSuccessText;

  @NonNull
  public final TextView successBody;

  /**
   * Declared as View, so the id only has to exist; its concrete class is not constrained.
   */
  @NonNull
  public final View successBorder;

  @NonNull
  public final TextView successTitle;

  private PhoneVerificationSuccessViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llPhoneVerificationSuccessText, @NonNull TextView successBody,
      @NonNull View successBorder, @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.llPhoneVerificationSuccessText = llPhoneVerificationSuccessText;
    this.successBody = successBody;
    this.successBorder = successBorder;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerificationSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching and layout params are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerificationSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_verification_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerificationSuccessViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Checked first; a layout lacking both this view and success_body reports only
      // llPhoneVerificationSuccessText.
      id = R.id.llPhoneVerificationSuccessText;
      LinearLayout llPhoneVerificationSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationSuccessText == null) {
        break missingId;
      }

      id = R.id.success_body;
      TextView successBody = ViewBindings.findChildViewById(rootView, id);
      if (successBody == null) {
        break missingId;
      }

      id = R.id.success_border;
      View successBorder = ViewBindings.findChildViewById(rootView, id);
      if (successBorder == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The CardView cast follows all lookups, so a root of another type throws ClassCastException
      // only after every child was found.
      return new PhoneVerificationSuccessViewBinding((CardView) rootView,
          llPhoneVerificationSuccessText, successBody, successBorder, successTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
