/*
 * Binds R.layout.fragment_phoneverification_removal: the root ConstraintLayout and seven child
 * views become final fields. Both inflate overloads end in bind, which finds the children by id in
 * a fixed order. bind either constructs the instance once every view is found or throws, naming
 * the first id whose lookup returned null. The stored references never change afterwards.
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
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentPhoneverificationRemovalBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flPhoneVerificationRemovalCtaContainer;

  @NonNull
  public final ImcProgressButton imcpbPhoneVerificationRemovalCta;

  @NonNull
  public final LinearLayout llPhoneVerificationRemovalContainer;

  @NonNull
  public final TextView txtvPhoneVerificationRemovalDetail;

  @NonNull
  public final TextView txtvPhoneVerificationRemovalDetailLabel;

  @NonNull
  public final TextView txtvPhoneVerificationRemovalSubTitle;

  @NonNull
  public final TextView txtvPhoneVerificationRemovalTitle;

  /**
   * Performs no checks of its own and relies on bind having already rejected nulls; keep its
   * parameter order matched to bind's call.
   */
  private FragmentPhoneverificationRemovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flPhoneVerificationRemovalCtaContainer,
      @NonNull ImcProgressButton imcpbPhoneVerificationRemovalCta,
      @NonNull LinearLayout llPhoneVerificationRemovalContainer,
      @NonNull TextView txtvPhoneVerificationRemovalDetail,
      @NonNull TextView txtvPhoneVerificationRemovalDetailLabel,
      @NonNull TextView txtvPhoneVerificationRemovalSubTitle,
      @NonNull TextView txtvPhoneVerificationRemovalTitle) {
    this.rootView = rootView;
    this.flPhoneVerificationRemovalCtaContainer = flPhoneVerificationRemovalCtaContainer;
    this.imcpbPhoneVerificationRemovalCta = imcpbPhoneVerificationRemovalCta;
    this.llPhoneVerificationRemovalContainer = llPhoneVerificationRemovalContainer;
    this.txtvPhoneVerificationRemovalDetail = txtvPhoneVerificationRemovalDetail;
    this.txtvPhoneVerificationRemovalDetailLabel = txtvPhoneVerificationRemovalDetailLabel;
    this.txtvPhoneVerificationRemovalSubTitle = txtvPhoneVerificationRemovalSubTitle;
    this.txtvPhoneVerificationRemovalTitle = txtvPhoneVerificationRemovalTitle;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing ViewBinding's View type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root comes back detached and without layout
   * params from a parent.
   */
  @NonNull
  public static FragmentPhoneverificationRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneverificationRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params; the addView below then attaches
    // the root once, and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_phoneverification_removal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only for a ConstraintLayout root that contains all seven ids; a different root type
   * passes every lookup and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static FragmentPhoneverificationRemovalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // A failed lookup breaks out with id still set to it; for example, if only the detail label is
    // missing, the first four lookups pass and the message names
    // txtv_phone_verification_removal_detail_label.
    missingId: {
      id = R.id.fl_phone_verification_removal_cta_container;
      // Assigning the generic result casts it to LinearLayout, so a view of the wrong type under
      // this id throws ClassCastException instead of the missing-view error.
      LinearLayout flPhoneVerificationRemovalCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneVerificationRemovalCtaContainer == null) {
        break missingId;
      }

      id = R.id.imcpb_phone_verification_removal_cta;
      ImcProgressButton imcpbPhoneVerificationRemovalCta = ViewBindings.findChildViewById(rootView, id);
      if (imcpbPhoneVerificationRemovalCta == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_removal_container;
      LinearLayout llPhoneVerificationRemovalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationRemovalContainer == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_removal_detail;
      TextView txtvPhoneVerificationRemovalDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationRemovalDetail == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_removal_detail_label;
      TextView txtvPhoneVerificationRemovalDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationRemovalDetailLabel == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_removal_sub_title;
      TextView txtvPhoneVerificationRemovalSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationRemovalSubTitle == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_removal_title;
      TextView txtvPhoneVerificationRemovalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationRemovalTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new FragmentPhoneverificationRemovalBinding((ConstraintLayout) rootView,
          flPhoneVerificationRemovalCtaContainer, imcpbPhoneVerificationRemovalCta,
          llPhoneVerificationRemovalContainer, txtvPhoneVerificationRemovalDetail,
          txtvPhoneVerificationRemovalDetailLabel, txtvPhoneVerificationRemovalSubTitle,
          txtvPhoneVerificationRemovalTitle);
    }
    // Turns the failing numeric id into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are absent only the first one in that
    // order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
