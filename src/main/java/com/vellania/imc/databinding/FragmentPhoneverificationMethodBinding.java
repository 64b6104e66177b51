/*
 * Binds R.layout.fragment_phoneverification_method: the root ConstraintLayout and seven child
 * views are held as final fields. inflate builds the tree and passes its root to bind, and bind
 * resolves each child by id in a fixed order. The private constructor runs only after every lookup
 * has found a view; otherwise bind throws and names the first missing id. An instance's references
 * are fixed once it is built.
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
 * Only bind creates instances, so each public field holds a view that existed under the root when
 * bind ran.
 */
public final class FragmentPhoneverificationMethodBinding implements ViewBinding {
  /**
   * The exact object bind was given, kept as ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flPhoneVerificationMethodCtaContainer;

  @NonNull
  public final ImcProgressButton imcpbPhoneVerificationMethodCta;

  @NonNull
  public final LinearLayout llPhoneVerificationMethodContainer;

  @NonNull
  public final TextView txtvPhoneVerificationMethodDetail;

  @NonNull
  public final TextView txtvPhoneVerificationMethodRemindMe;

  @NonNull
  public final TextView txtvPhoneVerificationMethodSubTitle;

  @NonNull
  public final TextView txtvPhoneVerificationMethodTitle;

  /**
   * Just stores references; its parameter order has to stay in step with the argument list in
   * bind.
   */
  private FragmentPhoneverificationMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flPhoneVerificationMethodCtaContainer,
      @NonNull ImcProgressButton imcpbPhoneVerificationMethodCta,
      @NonNull LinearLayout llPhoneVerificationMethodContainer,
      @NonNull TextView txtvPhoneVerificationMethodDetail,
      @NonNull TextView txtvPhoneVerificationMethodRemindMe,
      @NonNull TextView txtvPhoneVerificationMethodSubTitle,
      @NonNull TextView txtvPhoneVerificationMethodTitle) {
    this.rootView = rootView;
    this.flPhoneVerificationMethodCtaContainer = flPhoneVerificationMethodCtaContainer;
    this.imcpbPhoneVerificationMethodCta = imcpbPhoneVerificationMethodCta;
    this.llPhoneVerificationMethodContainer = llPhoneVerificationMethodContainer;
    this.txtvPhoneVerificationMethodDetail = txtvPhoneVerificationMethodDetail;
    this.txtvPhoneVerificationMethodRemindMe = txtvPhoneVerificationMethodRemindMe;
    this.txtvPhoneVerificationMethodSubTitle = txtvPhoneVerificationMethodSubTitle;
    this.txtvPhoneVerificationMethodTitle = txtvPhoneVerificationMethodTitle;
  }

  /**
   * Returns the root with the narrower ConstraintLayout type rather than ViewBinding's plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent, and without layout params from a parent, because it passes
   * null and false on.
   */
  @NonNull
  public static FragmentPhoneverificationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneverificationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params; attaching is done by the addView
    // below, and only when asked, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_phoneverification_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast runs only after all seven lookups succeed, so a wrong root type
   * surfaces as ClassCastException, and a missing child surfaces as the NullPointerException
   * below.
   */
  @NonNull
  public static FragmentPhoneverificationMethodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // When a lookup returns null, the break skips the return and id keeps that lookup's value; for
    // example, a missing remind-me view after three successful lookups produces a message naming
    // txtv_phone_verification_method_remind_me.
    missingId: {
      id = R.id.fl_phone_verification_method_cta_container;
      // The generic return type is cast to LinearLayout on assignment, so a view of another type
      // under this id throws ClassCastException instead of being treated as missing.
      LinearLayout flPhoneVerificationMethodCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneVerificationMethodCtaContainer == null) {
        break missingId;
      }

      id = R.id.imcpb_phone_verification_method_cta;
      ImcProgressButton imcpbPhoneVerificationMethodCta = ViewBindings.findChildViewById(rootView, id);
      if (imcpbPhoneVerificationMethodCta == null) {
        break missingId;
      }

      id = R.id.ll_phone_verification_method_container;
      LinearLayout llPhoneVerificationMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneVerificationMethodContainer == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_method_detail;
      TextView txtvPhoneVerificationMethodDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationMethodDetail == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_method_remind_me;
      TextView txtvPhoneVerificationMethodRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationMethodRemindMe == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_method_sub_title;
      TextView txtvPhoneVerificationMethodSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationMethodSubTitle == null) {
        break missingId;
      }

      id = R.id.txtv_phone_verification_method_title;
      TextView txtvPhoneVerificationMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneVerificationMethodTitle == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null.
      return new FragmentPhoneverificationMethodBinding((ConstraintLayout) rootView,
          flPhoneVerificationMethodCtaContainer, imcpbPhoneVerificationMethodCta,
          llPhoneVerificationMethodContainer, txtvPhoneVerificationMethodDetail,
          txtvPhoneVerificationMethodRemindMe, txtvPhoneVerificationMethodSubTitle,
          txtvPhoneVerificationMethodTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
