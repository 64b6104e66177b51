/*
 * Binds the digital_privacy_faq_fragment layout: a ConstraintLayout root holding a LinearLayout, a
 * Toolbar and a TextView, all required. The field names and the ids they are looked up by do not
 * all match, so a failure report can name an id that differs from the field. bind returns the
 * binding once all three are found, or throws NullPointerException with the missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ElreRaFaqFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llElreRaFaqInfo;

  @NonNull
  public final Toolbar tbElreRaFaqDetailsFragment;

  @NonNull
  public final TextView tbElreRaFaqDetailsTitle;

  private ElreRaFaqFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llElreRaFaqInfo,
      @NonNull Toolbar tbElreRaFaqDetailsFragment,
      @NonNull TextView tbElreRaFaqDetailsTitle) {
    this.rootView = rootView;
    this.llElreRaFaqInfo = llElreRaFaqInfo;
    this.tbElreRaFaqDetailsFragment = tbElreRaFaqDetailsFragment;
    this.tbElreRaFaqDetailsTitle = tbElreRaFaqDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElreRaFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElreRaFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.digital_privacy_faq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElreRaFaqFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // llElreRaFaqInfo is found under R.id.ll_digital_privacy_faq_info, so if it is missing the
      // exception names ll_digital_privacy_faq_info, not the field.
      LinearLayout llElreRaFaqInfo = ViewBindings.findChildViewById(rootView, R.id.ll_digital_privacy_faq_info);
      if (llElreRaFaqInfo == null) {
        id = R.id.ll_digital_privacy_faq_info;
        break missingId;
      }

      Toolbar tbElreRaFaqDetailsFragment = ViewBindings.findChildViewById(rootView, R.id.tbElreRaFaqDetailsFragment);
      if (tbElreRaFaqDetailsFragment == null) {
        id = R.id.tbElreRaFaqDetailsFragment;
        break missingId;
      }

      TextView tbElreRaFaqDetailsTitle = ViewBindings.findChildViewById(rootView, R.id.tbElreRaFaqDetailsTitle);
      if (tbElreRaFaqDetailsTitle == null) {
        id = R.id.tbElreRaFaqDetailsTitle;
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ElreRaFaqFragmentBinding((ConstraintLayout) rootView,
          llElreRaFaqInfo, tbElreRaFaqDetailsFragment, tbElreRaFaqDetailsTitle);
    }
    // id is definitely set here, because only a break leaves the labelled block without returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
