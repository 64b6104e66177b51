/*
 * Typed view holder for the alert map layout: inflate builds the layout, and bind looks up its
 * four required child views and fails fast if any is absent. Both inflate overloads funnel into
 * bind, which can also wrap an already inflated root. The resulting fields are final references
 * into that one view tree.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

@SuppressWarnings("CanBeFinal")
public final class ActivityAlertmapGmapsBinding implements ViewBinding {
  /**
   * The layout root, which bind requires to be a ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialProgressBar loadingindicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton viewdetailbutton;

  @NonNull
  public static ActivityAlertmapGmapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertmapGmapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself rather than the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_alertmap_gmaps, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityAlertmapGmapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialProgressBar loadingindicator,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton viewdetailbutton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.loadingindicator = loadingindicator;
    this.toolbar = toolbar;
    this.viewdetailbutton = viewdetailbutton;
  }

  @NonNull
  public static ActivityAlertmapGmapsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that on a break it holds the missing view's id; views
    // are checked in field order, so if appbar exists but loadingindicator does not, the message
    // names loadingindicator.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.loadingindicator;
      MaterialProgressBar loadingindicator = ViewBindings.findChildViewById(rootView, R.id.loadingindicator);
      if (loadingindicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewdetailbutton;
      AppCompatButton viewdetailbutton = ViewBindings.findChildViewById(rootView, R.id.viewdetailbutton);
      if (viewdetailbutton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityAlertmapGmapsBinding((ConstraintLayout) rootView, appbar, loadingindicator,
          toolbar, viewdetailbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
