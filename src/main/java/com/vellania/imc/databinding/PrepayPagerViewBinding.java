/*
 * Binds the prepay_pager_view layout: a LinearLayout root with an ImageView and two TextViews,
 * each found by id and stored in a public final field. The inflate overloads create the tree,
 * optionally add it to a parent and pass it to bind, which either returns a binding with all three
 * views set or throws a NullPointerException naming the first missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrepayPagerViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot() as a LinearLayout; it is the same view the inflate methods produce.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prepayPageIcon;

  @NonNull
  public final TextView prepayPagerDescription;

  @NonNull
  public final TextView prepayPagerTitle;

  private PrepayPagerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView prepayPageIcon, @NonNull TextView prepayPagerDescription,
      @NonNull TextView prepayPagerTitle) {
    this.rootView = rootView;
    this.prepayPageIcon = prepayPageIcon;
    this.prepayPagerDescription = prepayPagerDescription;
    this.prepayPagerTitle = prepayPagerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepayPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepayPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case; when attachToParent is true the parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.prepay_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepayPagerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order is icon, description, title, so a missing icon is reported even when both
      // texts are missing too.
      id = R.id.prepay_page_icon;
      ImageView prepayPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (prepayPageIcon == null) {
        break missingId;
      }

      id = R.id.prepay_pager_description;
      TextView prepayPagerDescription = ViewBindings.findChildViewById(rootView, id);
      if (prepayPagerDescription == null) {
        break missingId;
      }

      id = R.id.prepay_pager_title;
      TextView prepayPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (prepayPagerTitle == null) {
        break missingId;
      }

      return new PrepayPagerViewBinding((LinearLayout) rootView, prepayPageIcon,
          prepayPagerDescription, prepayPagerTitle);
    }
    // Reached only through a break with id set to the failed lookup; the error is thrown rather
    // than returned, so bind never yields a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
