/*
 * Gives typed access to R.layout.activity_product_selection: a pager, buttons, a progress bar, a
 * toolbar and several LinearLayout containers. Both inflate methods end in bind, which finds nine
 * children by id, in a fixed order, and takes the root itself as rootLayout. Only when every
 * lookup succeeds does it build the immutable holder. Otherwise the first missing id is reported
 * through a NullPointerException.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.vellania.imc.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityProductSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as rootLayout, since bind fills both from the
   * one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout planButtonGroup;

  /**
   * Declared as AppCompatButton, so bind needs the view under R.id.retry_button to be of that
   * type; cta only needs to be a Button.
   */
  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A MaterialProgressBar from the me.zhanghai materialprogressbar library, found under
   * R.id.spinner.
   */
  @NonNull
  public final MaterialProgressBar spinner;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final Toolbar toolbarProductSelectionToolbar;

  /**
   * Private; bind is its only caller.
   */
  private ActivityProductSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button cta,
      @NonNull LinearLayout ctaContainer, @NonNull LinearLayout errorContainer,
      @NonNull ViewPager pager, @NonNull LinearLayout planButtonGroup,
      @NonNull AppCompatButton retryButton, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialProgressBar spinner, @NonNull LinearLayout toolbarContainer,
      @NonNull Toolbar toolbarProductSelectionToolbar) {
    this.rootView = rootView;
    this.cta = cta;
    this.ctaContainer = ctaContainer;
    this.errorContainer = errorContainer;
    this.pager = pager;
    this.planButtonGroup = planButtonGroup;
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
    this.spinner = spinner;
    this.toolbarContainer = toolbarContainer;
    this.toolbarProductSelectionToolbar = toolbarProductSelectionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not the parent. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSelectionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it on the missing view. For example, if only
    // the spinner is absent, the six lookups before it pass and id = R.id.spinner is reported.
    missingId: {
      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.cta_container;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.plan_button_group;
      LinearLayout planButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (planButtonGroup == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // No lookup is made for rootLayout: it is the root view itself. A search among the children
      // could not return the root, so casting is the way to get it. It uses the same
      // ConstraintLayout cast as the constructor call below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.spinner;
      MaterialProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Last required view; if it is present, every field is known to be non-null.
      id = R.id.toolbar_product_selection_toolbar;
      Toolbar toolbarProductSelectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductSelectionToolbar == null) {
        break missingId;
      }

      return new ActivityProductSelectionBinding((ConstraintLayout) rootView, cta, ctaContainer,
          errorContainer, pager, planButtonGroup, retryButton, rootLayout, spinner,
          toolbarContainer, toolbarProductSelectionToolbar);
    }
    // Builds the message from the resource name of the one id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
