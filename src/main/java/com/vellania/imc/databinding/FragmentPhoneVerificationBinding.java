/*
 * Wraps the view tree inflated from R.layout.fragment_phone_verification and exposes its root
 * ConstraintLayout plus thirteen child views as final fields. Both inflate overloads end in bind:
 * the one-argument form delegates to the three-argument form, which inflates the layout,
 * optionally attaches it, and passes the root to bind. bind looks up each child by id in a fixed
 * order and then either builds the instance through the private constructor or throws at the first
 * id it cannot find. The references held by an instance never change after construction.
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

/**
 * Instances come only from bind, so each public field refers to a view that was found under the
 * root at bind time and is never null.
 */
public final class FragmentPhoneVerificationBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flPhoneVerificationCtaContainer;

  @NonNull
  public final ImcProgressButton imcpbPhoneVerificationCta;

  @NonNull
  public final LinearLayout llPhoneVerificationContainer;

  @NonNull
  public final LinearLayout llPhoneVerificationDifferentNumber;

  @NonNull
  public final LinearLayout llPhoneVerificationListContainer;

  @NonNull
  public final LinearLayout llPhoneVerificationPhoneNumberField;

  @NonNull
  public final LinearLayout llPhoneVerificationPrimaryPhoneNumber;

  @NonNull
  public final TextView txtvPhoneValidationDifferentNumber;

  @NonNull
  public final TextView txtvPhoneVerificationDetail;

  @NonNull
  public final TextView txtvPhoneVerificationRemindMe;

  @NonNull
  public final TextView txtvPhoneVerificationSecurityPurpose;

  @NonNull
  public final TextView txtvPhoneVerificationSubTitle;

  @NonNull
  public final TextView txtvPhoneVerificationTitle;

  /**
   * Private, so no instance exists without bind's checks; it only stores references in the order
   * bind passes them, so adding a view means changing a field, this parameter list and the call in
   * bind together.
   */
  private FragmentPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flPhoneVerificationCtaContainer,
      @NonNull ImcProgressButton imcpbPhoneVerificationCta,
      @NonNull LinearLayout llPhoneVerificationContainer,
      @NonNull LinearLayout llPhoneVerificationDifferentNumber,
      @NonNull LinearLayout llPhoneVerificationListContainer,
      @NonNull LinearLayout llPhoneVerificationPhoneNumberField,
      @NonNull LinearLayout llPhoneVerificationPrimaryPhoneNumber,
      @NonNull TextView txtvPhoneValidationDifferentNumber,
      @NonNull TextView txtvPhoneVerificationDetail, @NonNull TextView txtvPhoneVerificationRemindMe,
      @NonNull TextView txtvPhoneVerificationSecurityPurpose,
      @NonNull TextView txtvPhoneVerificationSubTitle, @NonNull TextView txtvPhoneVerificationTitle) {
    this.rootView = rootView;
    this.flPhoneVerificationCtaContainer = flPhoneVerificationCtaContainer;
    this.imcpbPhoneVerificationCta = imcpbPhoneVerificationCta;
    this.llPhoneVerificationContainer = llPhoneVerificationContainer;
    this.llPhoneVerificationDifferentNumber = llPhoneVerificationDifferentNumber;
    this.llPhoneVerificationListContainer = llPhoneVerificationListContainer;
    this.llPhoneVerificationPhoneNumberField = llPhoneVerificationPhoneNumberField;
    this.llPhoneVerificationPrimaryPhoneNumber = llPhoneVerificationPrimaryPhoneNumber;
    this.txtvPhoneValidationDifferentNumber = txtvPhoneValidationDifferentNumber;
    this.txtvPhoneVerificationDetail = txtvPhoneVerificationDetail;
    this.txtvPhoneVerificationRemindMe = txtvPhoneVerificationRemindMe;
    this.txtvPhoneVerificationSecurityPurpose = txtvPhoneVerificationSecurityPurpose;
    this.txtvPhoneVerificationSubTitle = txtvPhoneVerificationSubTitle;
    this.txtvPhoneVerificationTitle = txtvPhoneVerificationTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left detached; the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with null and true, addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: after every lookup succeeds it is cast to
   * ConstraintLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // A break skips the return and falls through to the throw while id still holds the id that
    // failed; for example, if the first four lookups succeed and the fifth returns null, the
    // message names ll_phone_verification_list_container.
    missingId: {
      id = R.id.fl_phone_verification_cta_container;
      // findChildViewById returns a generic type, so this assignment casts to LinearLayout; a view
      // of another type under this id throws ClassCastException instead of taking the missing-view
      // path.
      LinearLayout flPhoneVerificationCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneVerificationCtaContainer == null) {
        break missingId;
      }

      id = R.id.imcpb_phone_verification_cta;
      ImcProgressButton imcpbPhoneVerificationCta = ViewBindings.findChildViewById(rootView, id);
      if (imcpbPhoneVerificationCta == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_container;
      LinearLayout llPhoneVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_different_number;
      LinearLayout llPhoneVerificationDifferentNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationDifferentNumber == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_list_container;
      LinearLayout llPhoneVerificationListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationListContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_phone_number_field;
      LinearLayout llPhoneVerificationPhoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationPhoneNumberField == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_primary_phone_number;
      LinearLayout llPhoneVerificationPrimaryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationPrimaryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtv_phone_validation_different_number;
      TextView txtvPhoneValidationDifferentNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneValidationDifferentNumber == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_detail;
      TextView txtvPhoneVerificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationDetail == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_remind_me;
      TextView txtvPhoneVerificationRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationRemindMe == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_security_purpose;
      TextView txtvPhoneVerificationSecurityPurpose = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationSecurityPurpose == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_sub_title;
      TextView txtvPhoneVerificationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationSubTitle == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_title;
      TextView txtvPhoneVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new FragmentPhoneVerificationBinding((ConstraintLayout) rootView,
          flPhoneVerificationCtaContainer, imcpbPhoneVerificationCta, llPhoneVerificationContainer,
          llPhoneVerificationDifferentNumber, llPhoneVerificationListContainer,
          llPhoneVerificationPhoneNumberField, llPhoneVerificationPrimaryPhoneNumber,
          txtvPhoneValidationDifferentNumber, txtvPhoneVerificationDetail,
          txtvPhoneVerificationRemindMe, txtvPhoneVerificationSecurityPurpose,
          txtvPhoneVerificationSubTitle, txtvPhoneVerificationTitle);
    }
    // Converts the numeric id into its package:type/entry name, so the message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these views fails here, at bind time, instead of producing a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
