/*
 * Binds the fragment_enrollment_path layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind, which looks up six required descendants by id and
 * creates the binding only when all are found. Callers then use getRoot as the content view and
 * the public fields for the toolbar, titles, image and containers. A layout missing any of these
 * ids fails in bind rather than at first use.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentEnrollmentPathBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held privately and returned by getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clEnrollmentPathBottom;

  @NonNull
  public final ImageView imgvEnrollmentPathMain;

  @NonNull
  public final LinearLayout llEnrollmentPathCtaContainer;

  @NonNull
  public final Toolbar tbEnrollmentPath;

  @NonNull
  public final TextView tbEnrollmentPathTitle;

  @NonNull
  public final TextView txtvEnrollmentPathTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentEnrollmentPathBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEnrollmentPathBottom, @NonNull ImageView imgvEnrollmentPathMain,
      @NonNull LinearLayout llEnrollmentPathCtaContainer, @NonNull Toolbar tbEnrollmentPath,
      @NonNull TextView tbEnrollmentPathTitle, @NonNull TextView txtvEnrollmentPathTitle) {
    this.rootView = rootView;
    this.clEnrollmentPathBottom = clEnrollmentPathBottom;
    this.imgvEnrollmentPathMain = imgvEnrollmentPathMain;
    this.llEnrollmentPathCtaContainer = llEnrollmentPathCtaContainer;
    this.tbEnrollmentPath = tbEnrollmentPath;
    this.tbEnrollmentPathTitle = tbEnrollmentPathTitle;
    this.txtvEnrollmentPathTitle = txtvEnrollmentPathTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentPathBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false so that it returns the layout's own root
    // rather than parent. Parent is still passed so that the root's layout params are built for
    // that container.
    View root = inflater.inflate(R.layout.fragment_enrollment_path, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentPathBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the lookups
    // stop at the first missing view and only that view is reported.
    missingId: {
      id = R.id.cl_enrollment_path_bottom;
      ConstraintLayout clEnrollmentPathBottom = ViewBindings.findChildViewById(rootView, id);
      if (clEnrollmentPathBottom == null) {
        break missingId;
      }

      id = R.id.imgv_enrollment_path_main;
      ImageView imgvEnrollmentPathMain = ViewBindings.findChildViewById(rootView, id);
      if (imgvEnrollmentPathMain == null) {
        break missingId;
      }

      id = R.id.ll_enrollment_path_cta_container;
      LinearLayout llEnrollmentPathCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollmentPathCtaContainer == null) {
        break missingId;
      }

      id = R.id.tb_enrollment_path;
      Toolbar tbEnrollmentPath = ViewBindings.findChildViewById(rootView, id);
      if (tbEnrollmentPath == null) {
        break missingId;
      }

      id = R.id.tb_enrollment_path_title;
      TextView tbEnrollmentPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbEnrollmentPathTitle == null) {
        break missingId;
      }

      id = R.id.txtv_enrollment_path_title;
      TextView txtvEnrollmentPathTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvEnrollmentPathTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentEnrollmentPathBinding((RelativeLayout) rootView, clEnrollmentPathBottom,
          imgvEnrollmentPathMain, llEnrollmentPathCtaContainer, tbEnrollmentPath,
          tbEnrollmentPathTitle, txtvEnrollmentPathTitle);
    }
    // For example, without the main image, id ends as R.id.imgv_enrollment_path_main, and
    // getResourceName yields its full name in package:id/imgv_enrollment_path_main form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
