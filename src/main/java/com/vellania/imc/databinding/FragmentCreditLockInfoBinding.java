/*
 * Binds the fragment_credit_lock_info layout, whose root is a FrameLayout, to four typed child
 * fields. inflate creates the tree and passes it to bind. bind looks up each child by ID and
 * either returns a fully filled instance or throws a NullPointerException with the resource name
 * of the first child it could not find.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentCreditLockInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its name this field holds a ConstraintLayout, matching the type it is looked up as in
   * bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView txtvLearnAboutCreditLock;

  @NonNull
  public final TextView txtvLearnMore;

  @NonNull
  public final TextView txtvWhatIsCreditLock;

  /**
   * Reachable only from bind, so every argument has already been checked as non-null.
   */
  private FragmentCreditLockInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView txtvLearnAboutCreditLock,
      @NonNull TextView txtvLearnMore, @NonNull TextView txtvWhatIsCreditLock) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.txtvLearnAboutCreditLock = txtvLearnAboutCreditLock;
    this.txtvLearnMore = txtvLearnMore;
    this.txtvWhatIsCreditLock = txtvWhatIsCreditLock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditLockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditLockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root itself; parent, when given,
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_credit_lock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditLockInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first lookup that returns null breaks out with id unchanged, so with txtv_learn_more and
    // txtv_what_is_credit_lock both absent, only txtv_learn_more is named.
    missingId: {
      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.txtv_learn_about_credit_lock;
      TextView txtvLearnAboutCreditLock = ViewBindings.findChildViewById(rootView, id);
      if (txtvLearnAboutCreditLock == null) {
        break missingId;
      }

      id = R.id.txtv_learn_more;
      TextView txtvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtvLearnMore == null) {
        break missingId;
      }

      id = R.id.txtv_what_is_credit_lock;
      TextView txtvWhatIsCreditLock = ViewBindings.findChildViewById(rootView, id);
      if (txtvWhatIsCreditLock == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other view type throws
      // ClassCastException.
      return new FragmentCreditLockInfoBinding((FrameLayout) rootView, linearLayout2,
          txtvLearnAboutCreditLock, txtvLearnMore, txtvWhatIsCreditLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
