/*
 * Binds the failure_view layout, whose root is a CardView, to a title TextView, a body TextView, a
 * plain border View and a LinearLayout. bind looks up four children by id and throws
 * NullPointerException naming the first one missing. The root itself is also exposed as
 * failureViewRoot, so rootView and failureViewRoot hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FailureViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the view with id R.id.failure_view_subtitle.
   */
  @NonNull
  public final TextView failureBody;

  @NonNull
  public final View failureBorder;

  @NonNull
  public final TextView failureTitle;

  @NonNull
  public final CardView failureViewRoot;

  @NonNull
  public final LinearLayout llFailureText;

  private FailureViewBinding(@NonNull CardView rootView, @NonNull TextView failureBody,
      @NonNull View failureBorder, @NonNull TextView failureTitle,
      @NonNull CardView failureViewRoot, @NonNull LinearLayout llFailureText) {
    this.rootView = rootView;
    this.failureBody = failureBody;
    this.failureBorder = failureBorder;
    this.failureTitle = failureTitle;
    this.failureViewRoot = failureViewRoot;
    this.llFailureText = llFailureText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.failure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView failureBody = ViewBindings.findChildViewById(rootView, R.id.failure_view_subtitle);
      if (failureBody == null) {
        id = R.id.failure_view_subtitle;
        break missingId;
      }

      // Typed as a plain View, so any widget carrying this id satisfies the lookup.
      View failureBorder = ViewBindings.findChildViewById(rootView, R.id.failureBorder);
      if (failureBorder == null) {
        id = R.id.failureBorder;
        break missingId;
      }

      TextView failureTitle = ViewBindings.findChildViewById(rootView, R.id.failure_view_title);
      if (failureTitle == null) {
        id = R.id.failure_view_title;
        break missingId;
      }

      // Needs no lookup and cannot be missing, since it is the root cast to CardView; the cast
      // throws ClassCastException if the root is some other type.
      CardView failureViewRoot = (CardView) rootView;

      LinearLayout llFailureText = ViewBindings.findChildViewById(rootView, R.id.ll_FailureText);
      if (llFailureText == null) {
        id = R.id.ll_FailureText;
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FailureViewBinding((CardView) rootView, failureBody, failureBorder, failureTitle,
          failureViewRoot, llFailureText);
    }
    // For example, a missing border makes this name end in id/failureBorder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
