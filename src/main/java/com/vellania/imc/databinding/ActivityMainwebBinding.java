/*
 * Binds the views of the main web layout into one object of final fields: a CoordinatorLayout root
 * with a BottomNavigationView, a LinearLayout, a FrameLayout and an UnswipableViewPager. Both
 * inflate overloads end in bind. bind finds each child by ID, throws a NullPointerException naming
 * the first one it cannot find, and otherwise calls the private constructor.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.widgets.UnswipableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainwebBinding implements ViewBinding {
  public final BottomNavigationView bnvMainWeb;

  public final FrameLayout flMainWebPinEntryContainer;

  /**
   * Same object that getRoot returns; bind takes it by casting the root, not by a lookup.
   */
  public final CoordinatorLayout layoutMainView;

  public final LinearLayout llMainWebBottomNavContainer;

  public final UnswipableViewPager uvpMainWeb;

  private final CoordinatorLayout rootView;

  private ActivityMainwebBinding(CoordinatorLayout rootView, BottomNavigationView bnvMainWeb,
      FrameLayout flMainWebPinEntryContainer, CoordinatorLayout layoutMainView,
      LinearLayout llMainWebBottomNavContainer, UnswipableViewPager uvpMainWeb) {
    this.rootView = rootView;
    this.bnvMainWeb = bnvMainWeb;
    this.flMainWebPinEntryContainer = flMainWebPinEntryContainer;
    this.layoutMainView = layoutMainView;
    this.llMainWebBottomNavContainer = llMainWebBottomNavContainer;
    this.uvpMainWeb = uvpMainWeb;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root gets no layout params from a parent.
   */
  public static ActivityMainwebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get its layout params, but always with attachToRoot false; only the
   * addView below attaches the root, and it needs a non-null parent.
   */
  public static ActivityMainwebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mainweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainwebBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break leaves the block with id set to the lookup that failed; for example, if the first
    // three lookups pass but the pager is absent, id is R.id.uvpMainWeb.
    missingId: {
      id = R.id.bnvMainWeb;
      BottomNavigationView bnvMainWeb = ViewBindings.findChildViewById(rootView, id);
      if (bnvMainWeb == null) {
        break missingId;
      }

      id = R.id.flMainWebPinEntryContainer;
      FrameLayout flMainWebPinEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainWebPinEntryContainer == null) {
        break missingId;
      }

      // Casts the root itself, throwing ClassCastException if the bound view is not a
      // CoordinatorLayout; id is not changed here.
      CoordinatorLayout layoutMainView = (CoordinatorLayout) rootView;

      id = R.id.llMainWebBottomNavContainer;
      LinearLayout llMainWebBottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainWebBottomNavContainer == null) {
        break missingId;
      }

      id = R.id.uvpMainWeb;
      UnswipableViewPager uvpMainWeb = ViewBindings.findChildViewById(rootView, id);
      if (uvpMainWeb == null) {
        break missingId;
      }

      return new ActivityMainwebBinding((CoordinatorLayout) rootView, bnvMainWeb,
          flMainWebPinEntryContainer, layoutMainView, llMainWebBottomNavContainer, uvpMainWeb);
    }
    // Turns the ID left by the break into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
