/*
 * Gives typed access to the views of R.layout.activity_enrollment. bind finds a content
 * FrameLayout, a loading-overlay FrameLayout, a MaterialProgressBar and a Toolbar by id. It also
 * exposes the root twice: privately through getRoot and publicly as rootLayout. inflate builds the
 * tree and calls bind. Lookups proceed in a fixed order, and the first missing view ends binding
 * with a NullPointerException naming its id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityEnrollmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framelayoutEnrollmentContentcontainer;

  @NonNull
  public final FrameLayout framelayoutEnrollmentLoadingoverlay;

  @NonNull
  public final MaterialProgressBar progressbarEnrollmentLoadingindicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbarEnrollmentToolbar;

  private ActivityEnrollmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framelayoutEnrollmentContentcontainer,
      @NonNull FrameLayout framelayoutEnrollmentLoadingoverlay,
      @NonNull MaterialProgressBar progressbarEnrollmentLoadingindicator,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbarEnrollmentToolbar) {
    this.rootView = rootView;
    this.framelayoutEnrollmentContentcontainer = framelayoutEnrollmentContentcontainer;
    this.framelayoutEnrollmentLoadingoverlay = framelayoutEnrollmentLoadingoverlay;
    this.progressbarEnrollmentLoadingindicator = progressbarEnrollmentLoadingindicator;
    this.rootLayout = rootLayout;
    this.toolbarEnrollmentToolbar = toolbarEnrollmentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before every lookup. A break leaves it at the missing view, whose name the code
    // after the block reports.
    missingId: {
      id = R.id.framelayout_enrollment_contentcontainer;
      FrameLayout framelayoutEnrollmentContentcontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutEnrollmentContentcontainer == null) {
        break missingId;
      }

      id = R.id.framelayout_enrollment_loadingoverlay;
      FrameLayout framelayoutEnrollmentLoadingoverlay = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutEnrollmentLoadingoverlay == null) {
        break missingId;
      }

      id = R.id.progressbar_enrollment_loadingindicator;
      MaterialProgressBar progressbarEnrollmentLoadingindicator = ViewBindings.findChildViewById(rootView, id);
      if (progressbarEnrollmentLoadingindicator == null) {
        break missingId;
      }

      // This step does no lookup. It reuses the root and can fail only with ClassCastException
      // when the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_enrollment_toolbar;
      Toolbar toolbarEnrollmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEnrollmentToolbar == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and as the public rootLayout. The two
      // FrameLayout arguments must keep this order to land in the right fields.
      return new ActivityEnrollmentBinding((ConstraintLayout) rootView,
          framelayoutEnrollmentContentcontainer, framelayoutEnrollmentLoadingoverlay,
          progressbarEnrollmentLoadingindicator, rootLayout, toolbarEnrollmentToolbar);
    }
    // Converts the id into a readable name, for example one ending in
    // id/toolbar_enrollment_toolbar, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
