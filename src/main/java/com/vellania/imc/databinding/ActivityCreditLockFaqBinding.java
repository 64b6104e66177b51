/*
 * Gives typed access to the views of the layout R.layout.activity_credit_lock_faq. inflate builds
 * the view tree and passes it to bind. bind looks up a RecyclerView, a FrameLayout, a Toolbar and
 * a TextView by id and keeps them, with the root, in final fields. Callers bind once, then read
 * the fields and getRoot instead of calling findViewById again. If any required view is absent,
 * binding fails with a NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityCreditLockFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView faqContainer;

  @NonNull
  public final FrameLayout faqDocumentFragment;

  @NonNull
  public final Toolbar tbCreditLockFaq;

  @NonNull
  public final TextView tbCreditLockFqaTitle;

  private ActivityCreditLockFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView faqContainer, @NonNull FrameLayout faqDocumentFragment,
      @NonNull Toolbar tbCreditLockFaq, @NonNull TextView tbCreditLockFqaTitle) {
    this.rootView = rootView;
    this.faqContainer = faqContainer;
    this.faqDocumentFragment = faqDocumentFragment;
    this.tbCreditLockFaq = tbCreditLockFaq;
    this.tbCreditLockFqaTitle = tbCreditLockFqaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditLockFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditLockFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params.
    // Attaching is done by hand below. That step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_credit_lock_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditLockFaqBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the view that was
    // not found. Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.faq_container;
      RecyclerView faqContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqContainer == null) {
        break missingId;
      }

      id = R.id.faqDocumentFragment;
      FrameLayout faqDocumentFragment = ViewBindings.findChildViewById(rootView, id);
      if (faqDocumentFragment == null) {
        break missingId;
      }

      id = R.id.tbCreditLockFaq;
      Toolbar tbCreditLockFaq = ViewBindings.findChildViewById(rootView, id);
      if (tbCreditLockFaq == null) {
        break missingId;
      }

      id = R.id.tb_credit_lock_fqa_title;
      TextView tbCreditLockFqaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbCreditLockFqaTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException at this
      // cast.
      return new ActivityCreditLockFaqBinding((ConstraintLayout) rootView, faqContainer,
          faqDocumentFragment, tbCreditLockFaq, tbCreditLockFqaTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/faq_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
