/*
 * Holds typed references to the views of the login screen so callers can use them without their
 * own findViewById calls. Both inflate overloads turn the layout resource into a view tree and
 * then call bind. bind finds each required child by resource ID and hands them all to the private
 * constructor. Every field is final and set once, and loginLayout and getRoot return the same root
 * object. A child that bind checks and cannot find stops binding with a NullPointerException
 * naming its ID.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class ActivityLoginBinding implements ViewBinding {
  public final FrameLayout flLoginInterstitial;

  public final FrameLayout flLoginPinContainer;

  /**
   * Holds the binding that FramelayoutLoadingBinding.bind returned for the frameViewLoading view,
   * not the view itself.
   */
  public final FramelayoutLoadingBinding frameViewLoading;

  public final ImcProgressButton imcpbLogin;

  public final ImageView imgvLoginLogo;

  public final LinearLayout llLoginPassword;

  public final LinearLayout llLoginUsername;

  public final FrameLayout loginBottomView;

  /**
   * Same object that getRoot returns; bind fills it by casting the root rather than by a lookup.
   */
  public final RelativeLayout loginLayout;

  public final ScrollView svLogin;

  public final TextView txtBtnBrandingConfiguration;

  public final TextView txtvLoginExtrainfo;

  public final TextView txtvLoginForgotpassword;

  public final TextView txtvLoginVersiontext;

  public final View viewBrandingConfiguration;

  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind; several parameters share a type, so a swapped
   * argument in bind's call would still compile and put views in the wrong fields.
   */
  private ActivityLoginBinding(RelativeLayout rootView, FrameLayout flLoginInterstitial,
      FrameLayout flLoginPinContainer, FramelayoutLoadingBinding frameViewLoading,
      ImcProgressButton imcpbLogin, ImageView imgvLoginLogo, LinearLayout llLoginPassword,
      LinearLayout llLoginUsername, FrameLayout loginBottomView, RelativeLayout loginLayout,
      ScrollView svLogin, TextView txtBtnBrandingConfiguration, TextView txtvLoginExtrainfo,
      TextView txtvLoginForgotpassword, TextView txtvLoginVersiontext, View viewBrandingConfiguration) {
    this.rootView = rootView;
    this.flLoginInterstitial = flLoginInterstitial;
    this.flLoginPinContainer = flLoginPinContainer;
    this.frameViewLoading = frameViewLoading;
    this.imcpbLogin = imcpbLogin;
    this.imgvLoginLogo = imgvLoginLogo;
    this.llLoginPassword = llLoginPassword;
    this.llLoginUsername = llLoginUsername;
    this.loginBottomView = loginBottomView;
    this.loginLayout = loginLayout;
    this.svLogin = svLogin;
    this.txtBtnBrandingConfiguration = txtBtnBrandingConfiguration;
    this.txtvLoginExtrainfo = txtvLoginExtrainfo;
    this.txtvLoginForgotpassword = txtvLoginForgotpassword;
    this.txtvLoginVersiontext = txtvLoginVersiontext;
    this.viewBrandingConfiguration = viewBrandingConfiguration;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root's layout attributes are not turned
   * into layout params.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit it, while attachToRoot stays
   * false so that attaching is done only by the addView below; with attachToParent true, parent
   * must not be null.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_login and a RelativeLayout; otherwise the cast for
   * loginLayout throws ClassCastException once the lookups before it have passed.
   */
  public static ActivityLoginBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Every break jumps to just past this labeled block with id still set to the lookup that
    // failed; the only other way out is the return at its end.
    missingId: {
      // Setting id before each lookup is what makes the error name right: if the first two lookups
      // pass but frameViewLoading is null, id is R.id.frameViewLoading when the block is left.
      id = R.id.flLoginInterstitial;
      FrameLayout flLoginInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (flLoginInterstitial == null) {
        break missingId;
      }

      id = R.id.flLoginPinContainer;
      FrameLayout flLoginPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoginPinContainer == null) {
        break missingId;
      }

      id = R.id.frameViewLoading;
      View frameViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameViewLoading == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates straight out, since nothing here
      // catches it.
      FramelayoutLoadingBinding binding_frameViewLoading = FramelayoutLoadingBinding.bind(frameViewLoading);

      id = R.id.imcpbLogin;
      ImcProgressButton imcpbLogin = ViewBindings.findChildViewById(rootView, id);
      if (imcpbLogin == null) {
        break missingId;
      }

      id = R.id.imgvLoginLogo;
      ImageView imgvLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgvLoginLogo == null) {
        break missingId;
      }

      id = R.id.llLoginPassword;
      LinearLayout llLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.llLoginUsername;
      LinearLayout llLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (llLoginUsername == null) {
        break missingId;
      }

      id = R.id.loginBottomView;
      FrameLayout loginBottomView = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomView == null) {
        break missingId;
      }

      // The root itself, taken with no lookup or null check, so id is not changed here.
      RelativeLayout loginLayout = (RelativeLayout) rootView;

      id = R.id.svLogin;
      ScrollView svLogin = ViewBindings.findChildViewById(rootView, id);
      if (svLogin == null) {
        break missingId;
      }

      id = R.id.txtBtnBrandingConfiguration;
      TextView txtBtnBrandingConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnBrandingConfiguration == null) {
        break missingId;
      }

      id = R.id.txtvLoginExtrainfo;
      TextView txtvLoginExtrainfo = ViewBindings.findChildViewById(rootView, id);
      if (txtvLoginExtrainfo == null) {
        break missingId;
      }

      id = R.id.txtvLoginForgotpassword;
      TextView txtvLoginForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtvLoginForgotpassword == null) {
        break missingId;
      }

      id = R.id.txtvLoginVersiontext;
      TextView txtvLoginVersiontext = ViewBindings.findChildViewById(rootView, id);
      if (txtvLoginVersiontext == null) {
        break missingId;
      }

      id = R.id.viewBrandingConfiguration;
      View viewBrandingConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (viewBrandingConfiguration == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups found a view; rootView is passed both as the root and
      // as loginLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, flLoginInterstitial,
          flLoginPinContainer, binding_frameViewLoading, imcpbLogin, imgvLoginLogo, llLoginPassword,
          llLoginUsername, loginBottomView, loginLayout, svLogin, txtBtnBrandingConfiguration,
          txtvLoginExtrainfo, txtvLoginForgotpassword, txtvLoginVersiontext,
          viewBrandingConfiguration);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry; for a
    // failed imcpbLogin lookup the name ends in id/imcpbLogin.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
