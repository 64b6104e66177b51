/*
 * Binds credit_lock_faq_fragment, a ConstraintLayout root, to an info container, a toolbar and a
 * toolbar title text view. Both inflate overloads end in bind, which looks up the three children
 * in order and constructs the binding only after every lookup succeeds.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditLockFaqFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCreditLockFaqInfo;

  @NonNull
  public final Toolbar tbCreditLockFaqDetailsFragment;

  @NonNull
  public final TextView tbCreditLockFaqDetailsTitle;

  private CreditLockFaqFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCreditLockFaqInfo,
      @NonNull Toolbar tbCreditLockFaqDetailsFragment,
      @NonNull TextView tbCreditLockFaqDetailsTitle) {
    this.rootView = rootView;
    this.llCreditLockFaqInfo = llCreditLockFaqInfo;
    this.tbCreditLockFaqDetailsFragment = tbCreditLockFaqDetailsFragment;
    this.tbCreditLockFaqDetailsTitle = tbCreditLockFaqDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditLockFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so the parent only sets the root's layout params. The
   * separate addView runs only when attachToParent is true, and a null parent there fails.
   */
  @NonNull
  public static CreditLockFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_lock_faq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root for the final cast. Checks go ll_credit_lock_faq_info,
   * tb_credit_lock_faq_details_fragment, tb_credit_lock_faq_details_title. If the toolbar is
   * missing, id holds its value and the title lookup is skipped.
   */
  @NonNull
  public static CreditLockFaqFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_credit_lock_faq_info;
      LinearLayout llCreditLockFaqInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreditLockFaqInfo == null) {
        break missingId;
      }

      id = R.id.tb_credit_lock_faq_details_fragment;
      Toolbar tbCreditLockFaqDetailsFragment = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbCreditLockFaqDetailsFragment == null) {
        break missingId;
      }

      id = R.id.tb_credit_lock_faq_details_title;
      TextView tbCreditLockFaqDetailsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tbCreditLockFaqDetailsTitle == null) {
        break missingId;
      }

      return new CreditLockFaqFragmentBinding((ConstraintLayout) rootView, llCreditLockFaqInfo,
          tbCreditLockFaqDetailsFragment, tbCreditLockFaqDetailsTitle);
    }
    // Only the first missing child is named, via its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
