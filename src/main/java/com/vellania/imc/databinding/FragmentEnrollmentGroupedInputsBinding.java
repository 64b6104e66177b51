/*
 * Binds the grouped-inputs enrollment layout to typed view references. inflate builds the tree and
 * hands it to bind, which checks four required children in order and stores them through the
 * private constructor, or throws naming the first one missing.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentEnrollmentGroupedInputsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout bottomContainerEnrollmentGroupedInputs;

  public final LinearLayout linearLayout;

  /**
   * Must be the app's own progress button type, or the lookup fails with ClassCastException.
   */
  public final ImcProgressButton saveButton;

  public final ScrollView scrollView2;

  private FragmentEnrollmentGroupedInputsBinding(ConstraintLayout rootView,
      FrameLayout bottomContainerEnrollmentGroupedInputs,
      LinearLayout linearLayout, ImcProgressButton saveButton,
      ScrollView scrollView2) {
    this.rootView = rootView;
    this.bottomContainerEnrollmentGroupedInputs = bottomContainerEnrollmentGroupedInputs;
    this.linearLayout = linearLayout;
    this.saveButton = saveButton;
    this.scrollView2 = scrollView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEnrollmentGroupedInputsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEnrollmentGroupedInputsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout root; attaching happens by hand,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_enrollment_grouped_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEnrollmentGroupedInputsBinding bind(View rootView) {
    // Holds the ID under lookup, so after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this block and reaches the throw below instead of the
    // constructor.
    missingId: {
      id = R.id.bottom_container_enrollment_grouped_inputs;
      FrameLayout bottomContainerEnrollmentGroupedInputs = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerEnrollmentGroupedInputs == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImcProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must also be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentEnrollmentGroupedInputsBinding((ConstraintLayout) rootView,
          bottomContainerEnrollmentGroupedInputs, linearLayout, saveButton, scrollView2);
    }
    // For example, a missing save_button breaks out at the third lookup and the message names
    // package:id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
