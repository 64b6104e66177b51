/*
 * Gives typed access to the views of R.layout.activity_digital_privacy_faq. The layout holds a
 * RecyclerView, a FrameLayout, a Toolbar and its title TextView. inflate creates the tree and
 * passes it to bind. bind looks the four views up by id in a fixed order and stores them in final
 * fields alongside the root. The first missing view ends binding with a NullPointerException
 * naming its id. Two field names differ from their ids: elreRaFaqContainer comes from
 * digital_privacy_faq_container, and tbElreRaFaq comes from tb_digital_privacy_faq.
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

public final class ActivityElreRaFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView elreRaFaqContainer;

  @NonNull
  public final FrameLayout privacyFaqDocumentFragment;

  @NonNull
  public final Toolbar tbElreRaFaq;

  @NonNull
  public final TextView tbElreRaFaqTitle;

  private ActivityElreRaFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView elreRaFaqContainer,
      @NonNull FrameLayout privacyFaqDocumentFragment, @NonNull Toolbar tbElreRaFaq,
      @NonNull TextView tbElreRaFaqTitle) {
    this.rootView = rootView;
    this.elreRaFaqContainer = elreRaFaqContainer;
    this.privacyFaqDocumentFragment = privacyFaqDocumentFragment;
    this.tbElreRaFaq = tbElreRaFaq;
    this.tbElreRaFaqTitle = tbElreRaFaqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElreRaFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElreRaFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is done manually below. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_digital_privacy_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElreRaFaqBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup first stores its id. A break leaves id at the view that was not found, and the
    // message after the block reports it.
    missingId: {
      id = R.id.digital_privacy_faq_container;
      RecyclerView elreRaFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (elreRaFaqContainer == null) {
        break missingId;
      }

      id = R.id.privacyFaqDocumentFragment;
      FrameLayout privacyFaqDocumentFragment = ViewBindings.findChildViewById(rootView, id);
      if (privacyFaqDocumentFragment == null) {
        break missingId;
      }

      id = R.id.tb_digital_privacy_faq;
      Toolbar tbElreRaFaq = ViewBindings.findChildViewById(rootView, id);
      if (tbElreRaFaq == null) {
        break missingId;
      }

      id = R.id.tb_digital_privacy_faq_title;
      TextView tbElreRaFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbElreRaFaqTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast throws ClassCastException
      // when the root is not a ConstraintLayout.
      return new ActivityElreRaFaqBinding((ConstraintLayout) rootView,
          elreRaFaqContainer, privacyFaqDocumentFragment, tbElreRaFaq,
          tbElreRaFaqTitle);
    }
    // getResourceName gives a readable form such as one ending in id/tb_digital_privacy_faq for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
