/*
 * Wraps the lock_unlock_failure_view layout, whose root is a CardView, and exposes four descendant
 * views as public final fields. The inflate overloads funnel into bind, which looks up each child
 * by id in a fixed order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockUnlockFailureViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class carrying the failure_border id satisfies the lookup.
   */
  @NonNull
  public final View failureBorder;

  @NonNull
  public final TextView failureTitle;

  @NonNull
  public final LinearLayout llFailureText;

  @NonNull
  public final TextView txtvLockUnlockFailureBody;

  private LockUnlockFailureViewBinding(@NonNull CardView rootView, @NonNull View failureBorder,
      @NonNull TextView failureTitle, @NonNull LinearLayout llFailureText,
      @NonNull TextView txtvLockUnlockFailureBody) {
    this.rootView = rootView;
    this.failureBorder = failureBorder;
    this.failureTitle = failureTitle;
    this.llFailureText = llFailureText;
    this.txtvLockUnlockFailureBody = txtvLockUnlockFailureBody;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LockUnlockFailureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockUnlockFailureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the CardView itself; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.lock_unlock_failure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockUnlockFailureViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if failure_border and failure_title are both
      // absent, only failure_border appears in the message.
      id = R.id.failure_border;
      View failureBorder = ViewBindings.findChildViewById(rootView, id);
      if (failureBorder == null) {
        break missingId;
      }

      id = R.id.failure_title;
      TextView failureTitle = ViewBindings.findChildViewById(rootView, id);
      if (failureTitle == null) {
        break missingId;
      }

      id = R.id.ll_failure_text;
      LinearLayout llFailureText = ViewBindings.findChildViewById(rootView, id);
      if (llFailureText == null) {
        break missingId;
      }

      id = R.id.txtv_lock_unlock_failure_body;
      TextView txtvLockUnlockFailureBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvLockUnlockFailureBody == null) {
        break missingId;
      }

      // The cast comes only after every child was found, so a root that is not a CardView passes
      // the lookups and then fails here with ClassCastException.
      return new LockUnlockFailureViewBinding((CardView) rootView, failureBorder, failureTitle,
          llFailureText, txtvLockUnlockFailureBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
