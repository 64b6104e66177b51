/*
 * Binds R.layout.fragment_phone_verification_different_number: the root ConstraintLayout and eight
 * child views are held as final fields. Either inflate overload inflates the layout and hands the
 * root to bind, which finds each child by id in a fixed order. bind calls the private constructor
 * only after every lookup succeeds; otherwise it throws and names the first id that was missing.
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
 * Because bind is the only path to an instance, every public view field is non-null for as long as
 * the instance exists.
 */
public final class FragmentPhoneVerificationDifferentNumberBinding implements ViewBinding {
  /**
   * The root view given to bind, typed as ConstraintLayout so that getRoot can return it without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flPhoneVerificationDifferentNumberCtaContainer;

  @NonNull
  public final ImcProgressButton imcpbPhoneVerificationDifferentNumberCta;

  @NonNull
  public final LinearLayout llPhoneVerificationDifferentNumberContainer;

  @NonNull
  public final LinearLayout llPhoneVerificationDifferentPhoneNumberField;

  @NonNull
  public final TextView txtvPhoneVerificationDifferentNumberDetail;

  @NonNull
  public final TextView txtvPhoneVerificationDifferentNumberRemindMe;

  @NonNull
  public final TextView txtvPhoneVerificationDifferentNumberSubTitle;

  @NonNull
  public final TextView txtvPhoneVerificationDifferentNumberTitle;

  /**
   * Only stores the references bind hands over; the parameter order must match the argument order
   * in bind's return statement.
   */
  private FragmentPhoneVerificationDifferentNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flPhoneVerificationDifferentNumberCtaContainer,
      @NonNull ImcProgressButton imcpbPhoneVerificationDifferentNumberCta,
      @NonNull LinearLayout llPhoneVerificationDifferentNumberContainer,
      @NonNull LinearLayout llPhoneVerificationDifferentPhoneNumberField,
      @NonNull TextView txtvPhoneVerificationDifferentNumberDetail,
      @NonNull TextView txtvPhoneVerificationDifferentNumberRemindMe,
      @NonNull TextView txtvPhoneVerificationDifferentNumberSubTitle,
      @NonNull TextView txtvPhoneVerificationDifferentNumberTitle) {
    this.rootView = rootView;
    this.flPhoneVerificationDifferentNumberCtaContainer = flPhoneVerificationDifferentNumberCtaContainer;
    this.imcpbPhoneVerificationDifferentNumberCta = imcpbPhoneVerificationDifferentNumberCta;
    this.llPhoneVerificationDifferentNumberContainer = llPhoneVerificationDifferentNumberContainer;
    this.llPhoneVerificationDifferentPhoneNumberField = llPhoneVerificationDifferentPhoneNumberField;
    this.txtvPhoneVerificationDifferentNumberDetail = txtvPhoneVerificationDifferentNumberDetail;
    this.txtvPhoneVerificationDifferentNumberRemindMe = txtvPhoneVerificationDifferentNumberRemindMe;
    this.txtvPhoneVerificationDifferentNumberSubTitle = txtvPhoneVerificationDifferentNumberSubTitle;
    this.txtvPhoneVerificationDifferentNumberTitle = txtvPhoneVerificationDifferentNumberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root has
   * no parent.
   */
  @NonNull
  public static FragmentPhoneVerificationDifferentNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentPhoneVerificationDifferentNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to create layout params,
    // and the conditional addView below decides attachment.
    View root = inflater.inflate(R.layout.fragment_phone_verification_different_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View may be passed, but a root that is not a ConstraintLayout passes every lookup and then
   * fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentPhoneVerificationDifferentNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Each break leaves this block with id set to the view that was not found; if the title lookup
    // at the end is the only one that fails, the message names
    // txtv_phone_verification_different_number_title.
    missingId: {
      id = R.id.fl_phone_verification_different_number_cta_container;
      // The generic result is cast to LinearLayout on assignment, so a wrong view type under this
      // id raises ClassCastException rather than the missing-view error.
      LinearLayout flPhoneVerificationDifferentNumberCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneVerificationDifferentNumberCtaContainer == null) {
        break missingId;
      }

      id = R.id.imcpb_phone_verification_different_number_cta;
      ImcProgressButton imcpbPhoneVerificationDifferentNumberCta = ViewBindings.findChildViewById(rootView, id);
      if (imcpbPhoneVerificationDifferentNumberCta == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_different_number_container;
      LinearLayout llPhoneVerificationDifferentNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationDifferentNumberContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_different_phone_number_field;
      LinearLayout llPhoneVerificationDifferentPhoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationDifferentPhoneNumberField == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_different_number_detail;
      TextView txtvPhoneVerificationDifferentNumberDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationDifferentNumberDetail == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_different_number_remind_me;
      TextView txtvPhoneVerificationDifferentNumberRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationDifferentNumberRemindMe == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_different_number_sub_title;
      TextView txtvPhoneVerificationDifferentNumberSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationDifferentNumberSubTitle == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_different_number_title;
      TextView txtvPhoneVerificationDifferentNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationDifferentNumberTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new FragmentPhoneVerificationDifferentNumberBinding((ConstraintLayout) rootView,
          flPhoneVerificationDifferentNumberCtaContainer, imcpbPhoneVerificationDifferentNumberCta,
          llPhoneVerificationDifferentNumberContainer, llPhoneVerificationDifferentPhoneNumberField,
          txtvPhoneVerificationDifferentNumberDetail, txtvPhoneVerificationDifferentNumberRemindMe,
          txtvPhoneVerificationDifferentNumberSubTitle, txtvPhoneVerificationDifferentNumberTitle);
    }
    // Resolves the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups are checked in order, so when several views are missing only the first one in
    // that order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
