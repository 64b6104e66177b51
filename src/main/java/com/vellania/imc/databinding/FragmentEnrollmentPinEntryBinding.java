/*
 * Binds the fragment_enrollment_pin_entry layout to typed fields. inflate creates the view tree
 * and hands its root to bind, which finds seven required descendants by id and returns a binding
 * only when none is missing. The fragment uses getRoot as its content view and the public fields
 * for the toolbar and its title, the three text views, the inner container and the
 * ImcProgressButton.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentEnrollmentPinEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's ImcProgressButton. bind's generic lookup casts on assignment, so a view
   * of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final ImcProgressButton enrollmentPinEntryProgressButton;

  @NonNull
  public final LinearLayout llEnrollmentPinEntryContainer;

  @NonNull
  public final Toolbar tbEnrollmentPinEntry;

  @NonNull
  public final TextView tbEnrollmentPinEntryTitle;

  @NonNull
  public final TextView txtvEnrollmentPinEntryDesc;

  @NonNull
  public final TextView txtvEnrollmentPinEntryFooterDesc;

  @NonNull
  public final TextView txtvEnrollmentPinEntryTitle;

  /**
   * Only bind calls this, and only after confirming every view exists, which is what makes the
   * NonNull fields hold.
   */
  private FragmentEnrollmentPinEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImcProgressButton enrollmentPinEntryProgressButton,
      @NonNull LinearLayout llEnrollmentPinEntryContainer, @NonNull Toolbar tbEnrollmentPinEntry,
      @NonNull TextView tbEnrollmentPinEntryTitle, @NonNull TextView txtvEnrollmentPinEntryDesc,
      @NonNull TextView txtvEnrollmentPinEntryFooterDesc,
      @NonNull TextView txtvEnrollmentPinEntryTitle) {
    this.rootView = rootView;
    this.enrollmentPinEntryProgressButton = enrollmentPinEntryProgressButton;
    this.llEnrollmentPinEntryContainer = llEnrollmentPinEntryContainer;
    this.tbEnrollmentPinEntry = tbEnrollmentPinEntry;
    this.tbEnrollmentPinEntryTitle = tbEnrollmentPinEntryTitle;
    this.txtvEnrollmentPinEntryDesc = txtvEnrollmentPinEntryDesc;
    this.txtvEnrollmentPinEntryFooterDesc = txtvEnrollmentPinEntryFooterDesc;
    this.txtvEnrollmentPinEntryTitle = txtvEnrollmentPinEntryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentPinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentPinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind below searches the layout's
    // own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_enrollment_pin_entry, parent, false);
    if (attachToParent) {
      // Manual attach step, so a true attachToParent requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentPinEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the declared order, and any null jumps past the return to the throw, leaving
    // id at the view that was not found.
    missingId: {
      id = R.id.enrollment_pin_entry_progress_button;
      ImcProgressButton enrollmentPinEntryProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentPinEntryProgressButton == null) {
        break missingId;
      }

      id = R.id.ll_enrollment_pin_entry_container;
      LinearLayout llEnrollmentPinEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollmentPinEntryContainer == null) {
        break missingId;
      }

      id = R.id.tb_enrollment_pin_entry;
      Toolbar tbEnrollmentPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (tbEnrollmentPinEntry == null) {
        break missingId;
      }

      id = R.id.tb_enrollment_pin_entry_title;
      TextView tbEnrollmentPinEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbEnrollmentPinEntryTitle == null) {
        break missingId;
      }

      id = R.id.txtv_enrollment_pin_entry_desc;
      TextView txtvEnrollmentPinEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtvEnrollmentPinEntryDesc == null) {
        break missingId;
      }

      id = R.id.txtv_enrollment_pin_entry_footer_desc;
      TextView txtvEnrollmentPinEntryFooterDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtvEnrollmentPinEntryFooterDesc == null) {
        break missingId;
      }

      id = R.id.txtv_enrollment_pin_entry_title;
      TextView txtvEnrollmentPinEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvEnrollmentPinEntryTitle == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the layout root itself to be a LinearLayout.
      return new FragmentEnrollmentPinEntryBinding((LinearLayout) rootView,
          enrollmentPinEntryProgressButton, llEnrollmentPinEntryContainer, tbEnrollmentPinEntry,
          tbEnrollmentPinEntryTitle, txtvEnrollmentPinEntryDesc, txtvEnrollmentPinEntryFooterDesc,
          txtvEnrollmentPinEntryTitle);
    }
    // For example, if only the footer text is missing, the first six lookups pass, id stays
    // R.id.txtv_enrollment_pin_entry_footer_desc, and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
