/*
 * Gives typed access to nine required views of the fragment_phone_validation layout, which is
 * rooted at a ConstraintLayout and includes a project ImcProgressButton. The inflate overloads
 * inflate the layout without attaching it during inflation and pass the root to bind. bind
 * resolves each view by id in field order, stops at the first absent one with a
 * NullPointerException naming it, and otherwise builds the instance through the private
 * constructor. Nothing is looked up again after bind, so the fields stay tied to that one tree.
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

public final class FragmentPhoneValidationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts its argument to ConstraintLayout only after all
   * the children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project widget class. bind's lookup casts to it without checking, so a layout
   * element of another class fails with a ClassCastException.
   */
  @NonNull
  public final ImcProgressButton imcpbPhoneValidationCta;

  @NonNull
  public final LinearLayout llPhoneValidationContainer;

  @NonNull
  public final LinearLayout llPhoneValidationCtaContainer;

  @NonNull
  public final LinearLayout llPhoneValidationGetAnotherCode;

  @NonNull
  public final TextView txtvPhoneValidationAnotherCode;

  @NonNull
  public final TextView txtvPhoneValidationCode;

  @NonNull
  public final TextView txtvPhoneValidationCodeInfo;

  @NonNull
  public final TextView txtvPhoneValidationSubTitle;

  @NonNull
  public final TextView txtvPhoneValidationTitle;

  /**
   * Private; receives only views that bind has already found.
   */
  private FragmentPhoneValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImcProgressButton imcpbPhoneValidationCta,
      @NonNull LinearLayout llPhoneValidationContainer,
      @NonNull LinearLayout llPhoneValidationCtaContainer,
      @NonNull LinearLayout llPhoneValidationGetAnotherCode,
      @NonNull TextView txtvPhoneValidationAnotherCode, @NonNull TextView txtvPhoneValidationCode,
      @NonNull TextView txtvPhoneValidationCodeInfo, @NonNull TextView txtvPhoneValidationSubTitle,
      @NonNull TextView txtvPhoneValidationTitle) {
    this.rootView = rootView;
    this.imcpbPhoneValidationCta = imcpbPhoneValidationCta;
    this.llPhoneValidationContainer = llPhoneValidationContainer;
    this.llPhoneValidationCtaContainer = llPhoneValidationCtaContainer;
    this.llPhoneValidationGetAnotherCode = llPhoneValidationGetAnotherCode;
    this.txtvPhoneValidationAnotherCode = txtvPhoneValidationAnotherCode;
    this.txtvPhoneValidationCode = txtvPhoneValidationCode;
    this.txtvPhoneValidationCodeInfo = txtvPhoneValidationCodeInfo;
    this.txtvPhoneValidationSubTitle = txtvPhoneValidationSubTitle;
    this.txtvPhoneValidationTitle = txtvPhoneValidationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, and the root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_phone_validation, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneValidationBinding bind(@NonNull View rootView) {
    // Leaving the block reports the first required view that was not found.
    int id;
    missingId: {
      // Checked first, so a root with none of the views reports this id. Each later lookup runs
      // only if all earlier ones succeeded.
      id = R.id.imcpbPhoneValidationCta;
      ImcProgressButton imcpbPhoneValidationCta = ViewBindings.findChildViewById(rootView, id);
      if (imcpbPhoneValidationCta == null) {
        break missingId;
      }

      id = R.id.llPhoneValidationContainer;
      LinearLayout llPhoneValidationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneValidationContainer == null) {
        break missingId;
      }

      id = R.id.llPhoneValidationCtaContainer;
      LinearLayout llPhoneValidationCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneValidationCtaContainer == null) {
        break missingId;
      }

      // For a root missing only this row, the first three lookups succeed and the error names
      // llPhoneValidationGetAnotherCode.
      id = R.id.llPhoneValidationGetAnotherCode;
      LinearLayout llPhoneValidationGetAnotherCode = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneValidationGetAnotherCode == null) {
        break missingId;
      }

      id = R.id.txtvPhoneValidationAnotherCode;
      TextView txtvPhoneValidationAnotherCode = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneValidationAnotherCode == null) {
        break missingId;
      }

      id = R.id.txtvPhoneValidationCode;
      TextView txtvPhoneValidationCode = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneValidationCode == null) {
        break missingId;
      }

      id = R.id.txtvPhoneValidationCodeInfo;
      TextView txtvPhoneValidationCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneValidationCodeInfo == null) {
        break missingId;
      }

      id = R.id.txtvPhoneValidationSubTitle;
      TextView txtvPhoneValidationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneValidationSubTitle == null) {
        break missingId;
      }

      id = R.id.txtvPhoneValidationTitle;
      TextView txtvPhoneValidationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPhoneValidationTitle == null) {
        break missingId;
      }

      // Built only after all nine lookups returned a view; the cast of the root to
      // ConstraintLayout happens here.
      return new FragmentPhoneValidationBinding((ConstraintLayout) rootView, imcpbPhoneValidationCta,
          llPhoneValidationContainer, llPhoneValidationCtaContainer, llPhoneValidationGetAnotherCode,
          txtvPhoneValidationAnotherCode, txtvPhoneValidationCode, txtvPhoneValidationCodeInfo,
          txtvPhoneValidationSubTitle, txtvPhoneValidationTitle);
    }
    // Converts the failed id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
