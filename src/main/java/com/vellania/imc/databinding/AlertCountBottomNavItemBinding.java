/*
 * Binds the alert_count_bottom_nav_item layout, which inflates straight into a parent the caller
 * supplies, and exposes one child view alongside that parent as the root.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertCountBottomNavItemBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created by this layout, because the
   * layout's views are added directly into the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View notificationBadge;

  private AlertCountBottomNavItemBinding(@NonNull View rootView,
      @NonNull View notificationBadge) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: the two-argument LayoutInflater.inflate attaches the inflated views to
   * it, and bind then runs on the parent, so getRoot returns that same parent. The explicit null
   * check fails fast, naming the argument.
   */
  @NonNull
  public static AlertCountBottomNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.alert_count_bottom_nav_item, parent);
    return bind(parent);
  }

  @NonNull
  public static AlertCountBottomNavItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Numeric id used as it stands; on a miss, the lines below still report it by its resource
      // name.
      id = 2131362710;
      View notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      return new AlertCountBottomNavItemBinding(rootView, notificationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
