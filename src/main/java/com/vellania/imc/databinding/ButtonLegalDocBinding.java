/*
 * Binds the button_legal_doc layout, a LinearLayout root holding one Button, so callers reach the
 * button as a typed field. Inflation passes the root to bind, which finds the button by id or
 * throws with its resource name.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonLegalDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button legalDocButton;

  private ButtonLegalDocBinding(@NonNull LinearLayout rootView, @NonNull Button legalDocButton) {
    this.rootView = rootView;
    this.legalDocButton = legalDocButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLegalDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only supplies layout params. With true, the root is
   * added to the parent after inflation, which requires a non-null parent.
   */
  @NonNull
  public static ButtonLegalDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_legal_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the constructor cast. legal_doc_button is the single
   * required child, so its absence is the only lookup failure this method reports.
   */
  @NonNull
  public static ButtonLegalDocBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.legal_doc_button;
      Button legalDocButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (legalDocButton == null) {
        break missingId;
      }

      return new ButtonLegalDocBinding((LinearLayout) rootView, legalDocButton);
    }
    // getResourceName turns the id into its resource name, so the message names legal_doc_button
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
