/*
 * Holds the five child views of the fragment_config_introduction layout in final fields. inflate
 * creates the tree and passes the root to bind. bind looks up each child by id, in alphabetical
 * field order, and throws NullPointerException naming the first id it fails to find. Only when all
 * five are found does bind construct the binding, with the root cast to ConstraintLayout.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentConfigIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not Button, so bind's assignment needs the view under this id to be
   * a ConstraintLayout, or it throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnCreateConfig;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView txtBtnBackToLogin;

  @NonNull
  public final TextView txtvConfigGreeting;

  @NonNull
  public final TextView txtvGetStarted;

  /**
   * Private, so every instance comes from bind, which never passes null.
   */
  private FragmentConfigIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCreateConfig, @NonNull LinearLayout titleContainer,
      @NonNull TextView txtBtnBackToLogin, @NonNull TextView txtvConfigGreeting,
      @NonNull TextView txtvGetStarted) {
    this.rootView = rootView;
    this.btnCreateConfig = btnCreateConfig;
    this.titleContainer = titleContainer;
    this.txtBtnBackToLogin = txtBtnBackToLogin;
    this.txtvConfigGreeting = txtvConfigGreeting;
    this.txtvGetStarted = txtvGetStarted;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_config_introduction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks here with id still set. For example, if btn_create_config and
    // title_container are found but txt_btn_back_to_login is not, the message names
    // txt_btn_back_to_login.
    missingId: {
      id = R.id.btn_create_config;
      ConstraintLayout btnCreateConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateConfig == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.txt_btn_back_to_login;
      TextView txtBtnBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnBackToLogin == null) {
        break missingId;
      }

      id = R.id.txtv_config_greeting;
      TextView txtvConfigGreeting = ViewBindings.findChildViewById(rootView, id);
      if (txtvConfigGreeting == null) {
        break missingId;
      }

      id = R.id.txtv_get_started;
      TextView txtvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (txtvGetStarted == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type surfaces
      // only when no view is missing.
      return new FragmentConfigIntroductionBinding((ConstraintLayout) rootView, btnCreateConfig,
          titleContainer, txtBtnBackToLogin, txtvConfigGreeting, txtvGetStarted);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
