/*
 * Binds the login_interstitial layout: a FrameLayout root holding two TextViews and a Lottie
 * animation view, all exposed as public final fields. bind resolves the three children in order,
 * stops at the first absent one and throws a NullPointerException naming it. Both inflate
 * overloads end there, so a returned binding always has every field non-null.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginInterstitialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView interstitialTitle;

  /**
   * findChildViewById returns a generic type that is assigned to LottieAnimationView here, so a
   * view of another class under login_loading_animation fails with ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView loginLoadingAnimation;

  @NonNull
  public final TextView txtvMakingSure;

  private LoginInterstitialBinding(@NonNull FrameLayout rootView,
      @NonNull TextView interstitialTitle, @NonNull LottieAnimationView loginLoadingAnimation,
      @NonNull TextView txtvMakingSure) {
    this.rootView = rootView;
    this.interstitialTitle = interstitialTitle;
    this.loginLoadingAnimation = loginLoadingAnimation;
    this.txtvMakingSure = txtvMakingSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_interstitial, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInterstitialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.interstitial_title;
      TextView interstitialTitle = ViewBindings.findChildViewById(rootView, id);
      if (interstitialTitle == null) {
        break missingId;
      }

      id = R.id.login_loading_animation;
      LottieAnimationView loginLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.txtv_making_sure;
      TextView txtvMakingSure = ViewBindings.findChildViewById(rootView, id);
      if (txtvMakingSure == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the FrameLayout cast is the last check
      // before construction.
      return new LoginInterstitialBinding((FrameLayout) rootView, interstitialTitle,
          loginLoadingAnimation, txtvMakingSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
