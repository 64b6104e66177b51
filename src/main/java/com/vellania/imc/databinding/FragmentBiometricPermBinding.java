/*
 * Holds typed references to the views of the fragment_biometric_perm layout, so callers reach them
 * through fields instead of looking them up by id. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind looks up eleven children by id and stops with an exception at
 * the first one it cannot find. When every lookup succeeds, bind hands the views and the
 * RelativeLayout root to the private constructor. The object never changes after that: every field
 * is final and set once, and getRoot always returns that same root.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentBiometricPermBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind sets it to the exact view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView biometricIcon;

  @NonNull
  public final Button btnBiometricPermCta;

  @NonNull
  public final TextView letsProtectYourAccount;

  @NonNull
  public final LinearLayout llBiometricPerm;

  @NonNull
  public final LinearLayout llBiometricPermCtaContainer;

  @NonNull
  public final LinearLayout llBiometricPermForAndroid10;

  @NonNull
  public final TextView loginQuickyBiometric;

  @NonNull
  public final TextView setUpBiometric;

  @NonNull
  public final TextView txtvBiometricPermDesc;

  @NonNull
  public final TextView txtvBiometricPermNotNow;

  @NonNull
  public final TextView txtvBiometricPermTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentBiometricPermBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView biometricIcon, @NonNull Button btnBiometricPermCta,
      @NonNull TextView letsProtectYourAccount, @NonNull LinearLayout llBiometricPerm,
      @NonNull LinearLayout llBiometricPermCtaContainer,
      @NonNull LinearLayout llBiometricPermForAndroid10, @NonNull TextView loginQuickyBiometric,
      @NonNull TextView setUpBiometric, @NonNull TextView txtvBiometricPermDesc,
      @NonNull TextView txtvBiometricPermNotNow, @NonNull TextView txtvBiometricPermTitle) {
    this.rootView = rootView;
    this.biometricIcon = biometricIcon;
    this.btnBiometricPermCta = btnBiometricPermCta;
    this.letsProtectYourAccount = letsProtectYourAccount;
    this.llBiometricPerm = llBiometricPerm;
    this.llBiometricPermCtaContainer = llBiometricPermCtaContainer;
    this.llBiometricPermForAndroid10 = llBiometricPermForAndroid10;
    this.loginQuickyBiometric = loginQuickyBiometric;
    this.setUpBiometric = setUpBiometric;
    this.txtvBiometricPermDesc = txtvBiometricPermDesc;
    this.txtvBiometricPermNotNow = txtvBiometricPermNotNow;
    this.txtvBiometricPermTitle = txtvBiometricPermTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot: it returns RelativeLayout rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricPermBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when attaching. The inflater still uses parent to
    // create the root's layout params, but it returns the root itself rather than parent, which
    // bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_biometric_perm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout. The lookups run in alphabetical order of
   * field name, so when several views are missing, the error names the alphabetically first one,
   * not the first in layout order.
   */
  @NonNull
  public static FragmentBiometricPermBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw with id still set. For example, if
    // biometric_icon is found but btn_biometric_perm_cta is not, id stays
    // R.id.btn_biometric_perm_cta and no later view is checked.
    missingId: {
      id = R.id.biometric_icon;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view of another type under this id throws
      // ClassCastException.
      ImageView biometricIcon = ViewBindings.findChildViewById(rootView, id);
      if (biometricIcon == null) {
        break missingId;
      }

      id = R.id.btn_biometric_perm_cta;
      Button btnBiometricPermCta = ViewBindings.findChildViewById(rootView, id);
      if (btnBiometricPermCta == null) {
        break missingId;
      }

      id = R.id.lets_protect_your_account;
      TextView letsProtectYourAccount = ViewBindings.findChildViewById(rootView, id);
      if (letsProtectYourAccount == null) {
        break missingId;
      }

      id = R.id.ll_biometric_perm;
      LinearLayout llBiometricPerm = ViewBindings.findChildViewById(rootView, id);
      if (llBiometricPerm == null) {
        break missingId;
      }

      id = R.id.ll_biometric_perm_cta_container;
      LinearLayout llBiometricPermCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBiometricPermCtaContainer == null) {
        break missingId;
      }

      id = R.id.ll_biometric_perm_for_android_10;
      LinearLayout llBiometricPermForAndroid10 = ViewBindings.findChildViewById(rootView, id);
      if (llBiometricPermForAndroid10 == null) {
        break missingId;
      }

      id = R.id.login_quicky_biometric;
      TextView loginQuickyBiometric = ViewBindings.findChildViewById(rootView, id);
      if (loginQuickyBiometric == null) {
        break missingId;
      }

      id = R.id.set_up_biometric;
      TextView setUpBiometric = ViewBindings.findChildViewById(rootView, id);
      if (setUpBiometric == null) {
        break missingId;
      }

      id = R.id.txtv_biometric_perm_desc;
      TextView txtvBiometricPermDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtvBiometricPermDesc == null) {
        break missingId;
      }

      id = R.id.txtv_biometric_perm_not_now;
      TextView txtvBiometricPermNotNow = ViewBindings.findChildViewById(rootView, id);
      if (txtvBiometricPermNotNow == null) {
        break missingId;
      }

      id = R.id.txtv_biometric_perm_title;
      TextView txtvBiometricPermTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvBiometricPermTitle == null) {
        break missingId;
      }

      // This cast runs only after all eleven lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentBiometricPermBinding((RelativeLayout) rootView, biometricIcon,
          btnBiometricPermCta, letsProtectYourAccount, llBiometricPerm,
          llBiometricPermCtaContainer, llBiometricPermForAndroid10, loginQuickyBiometric,
          setUpBiometric, txtvBiometricPermDesc, txtvBiometricPermNotNow, txtvBiometricPermTitle);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, and nothing is returned, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
