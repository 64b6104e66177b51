/*
 * Gives typed access to the views of the fragment_credit_health_info layout, a ConstraintLayout
 * root holding a toolbar with its own text view, a linear layout and a frame layout. The inflate
 * overloads create the tree and always finish in bind. bind resolves four required children by ID
 * and throws a NullPointerException naming the first one it cannot find, so a returned instance
 * has every field set.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentCreditHealthInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCreditHealthInfoFragment;

  @NonNull
  public final LinearLayout llCreditHealthInfo;

  @NonNull
  public final Toolbar tbCreditHealthInfo;

  @NonNull
  public final TextView tbCreditHealthInfoText;

  /**
   * Only bind calls this, after checking all four views, so no argument reaching it is null.
   */
  private FragmentCreditHealthInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCreditHealthInfoFragment, @NonNull LinearLayout llCreditHealthInfo,
      @NonNull Toolbar tbCreditHealthInfo, @NonNull TextView tbCreditHealthInfoText) {
    this.rootView = rootView;
    this.flCreditHealthInfoFragment = flCreditHealthInfoFragment;
    this.llCreditHealthInfo = llCreditHealthInfo;
    this.tbCreditHealthInfo = tbCreditHealthInfo;
    this.tbCreditHealthInfoText = tbCreditHealthInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the root then carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; attachment, if asked for, happens on
    // the next lines, where a null parent would throw.
    View root = inflater.inflate(R.layout.fragment_credit_health_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditHealthInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order matters for error messages: if the toolbar and its text view were both missing,
    // id would stop at tb_credit_health_info and that name is reported.
    missingId: {
      id = R.id.fl_credit_health_info_fragment;
      FrameLayout flCreditHealthInfoFragment = ViewBindings.findChildViewById(rootView, id);
      if (flCreditHealthInfoFragment == null) {
        break missingId;
      }

      id = R.id.ll_credit_health_info;
      LinearLayout llCreditHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCreditHealthInfo == null) {
        break missingId;
      }

      id = R.id.tb_credit_health_info;
      Toolbar tbCreditHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbCreditHealthInfo == null) {
        break missingId;
      }

      id = R.id.tb_credit_health_info_text;
      TextView tbCreditHealthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tbCreditHealthInfoText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind rejects, with ClassCastException, any root that is
      // not that type.
      return new FragmentCreditHealthInfoBinding((ConstraintLayout) rootView,
          flCreditHealthInfoFragment, llCreditHealthInfo, tbCreditHealthInfo,
          tbCreditHealthInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
