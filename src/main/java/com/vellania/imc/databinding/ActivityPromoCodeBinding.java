/*
 * Holds the three views of the activity_promo_code layout under a RelativeLayout root: an app bar,
 * a toolbar and a FrameLayout. inflate builds the layout and passes its root to bind. bind looks
 * up each id in turn and throws a NullPointerException naming the first one it cannot find, so the
 * binding is created only when all three exist.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPromoCodeBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final AppBarLayout ablPromoCode;

  public final FrameLayout flPromoCode;

  public final Toolbar tbPromoCode;

  private ActivityPromoCodeBinding(RelativeLayout rootView, AppBarLayout ablPromoCode,
      FrameLayout flPromoCode, Toolbar tbPromoCode) {
    this.rootView = rootView;
    this.ablPromoCode = ablPromoCode;
    this.flPromoCode = flPromoCode;
    this.tbPromoCode = tbPromoCode;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPromoCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPromoCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPromoCodeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name below.
    int id;
    missingId: {
      id = R.id.abl_promo_code;
      AppBarLayout ablPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (ablPromoCode == null) {
        break missingId;
      }

      // The field is named flPromoCode but is resolved from the fragment_promoCode id; renaming
      // either side must keep this pairing.
      id = R.id.fragment_promoCode;
      FrameLayout flPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (flPromoCode == null) {
        break missingId;
      }

      id = R.id.tb_promo_code;
      Toolbar tbPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tbPromoCode == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all three lookups, so a wrong root type fails only
      // once every child is present.
      return new ActivityPromoCodeBinding((RelativeLayout) rootView, ablPromoCode, flPromoCode,
          tbPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
