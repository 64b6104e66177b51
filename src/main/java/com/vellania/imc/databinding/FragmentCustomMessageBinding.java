/*
 * Binds the fragment_custom_message layout, a ConstraintLayout root with a text view and a
 * continue button, to two typed fields. The inflate methods build the tree and call bind. bind
 * returns an instance only when both children are present and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentCustomMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button customMessageContinueButton;

  @NonNull
  public final TextView customMessageTextView;

  /**
   * Private and called only from bind once both child views are found.
   */
  private FragmentCustomMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button customMessageContinueButton, @NonNull TextView customMessageTextView) {
    this.rootView = rootView;
    this.customMessageContinueButton = customMessageContinueButton;
    this.customMessageTextView = customMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_message, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing no parent must
    // pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // When the continue button is missing, the block exits before the text view is looked up, so
    // only custom_message_continue_button appears in the message.
    missingId: {
      id = R.id.custom_message_continue_button;
      Button customMessageContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (customMessageContinueButton == null) {
        break missingId;
      }

      id = R.id.custom_message_text_view;
      TextView customMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (customMessageTextView == null) {
        break missingId;
      }

      // bind expects the layout's ConstraintLayout root; other root types fail this cast.
      return new FragmentCustomMessageBinding((ConstraintLayout) rootView,
          customMessageContinueButton, customMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
