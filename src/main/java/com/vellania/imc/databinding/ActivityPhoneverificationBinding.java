/*
 * Gives typed access to the views of R.layout.activity_phoneverification. Both inflate methods end
 * in bind, which finds each required child by id and builds the immutable holder only when all
 * four are present. If any is absent, bind stops at the first gap and throws a
 * NullPointerException that names that id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityPhoneverificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPhoneVerificationContainer;

  @NonNull
  public final FrameLayout flPhoneVerificationLoading;

  @NonNull
  public final Toolbar tbPhoneVerification;

  @NonNull
  public final TextView txtvPhoneVerificationToolbarTitle;

  private ActivityPhoneverificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPhoneVerificationContainer,
      @NonNull FrameLayout flPhoneVerificationLoading, @NonNull Toolbar tbPhoneVerification,
      @NonNull TextView txtvPhoneVerificationToolbarTitle) {
    this.rootView = rootView;
    this.flPhoneVerificationContainer = flPhoneVerificationContainer;
    this.flPhoneVerificationLoading = flPhoneVerificationLoading;
    this.tbPhoneVerification = tbPhoneVerification;
    this.txtvPhoneVerificationToolbarTitle = txtvPhoneVerificationToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneverificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root; attaching is
    // always false here. With true, the inflater would return the parent instead of the layout
    // root, and bind would look in the wrong view. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_phoneverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneverificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    // For example, if only the toolbar is absent, the third check breaks with id =
    // R.id.tb_phone_verification.
    missingId: {
      id = R.id.flPhoneVerificationContainer;
      FrameLayout flPhoneVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneVerificationContainer == null) {
        break missingId;
      }

      id = R.id.fl_phone_verification_loading;
      FrameLayout flPhoneVerificationLoading = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneVerificationLoading == null) {
        break missingId;
      }

      id = R.id.tb_phone_verification;
      Toolbar tbPhoneVerification = ViewBindings.findChildViewById(rootView, id);
      if (tbPhoneVerification == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_toolbar_title;
      TextView txtvPhoneVerificationToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityPhoneverificationBinding((ConstraintLayout) rootView,
          flPhoneVerificationContainer, flPhoneVerificationLoading, tbPhoneVerification,
          txtvPhoneVerificationToolbarTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
