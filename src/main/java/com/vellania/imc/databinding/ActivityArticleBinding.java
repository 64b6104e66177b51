/*
 * Binds the article screen layout to its Toolbar and ViewPager2. Both must exist below a
 * ConstraintLayout root, and bind checks them in that order before building the immutable holder.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.vellania.imc.R;

@SuppressWarnings("CanBeFinal")
public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar tbArticleView;

  @NonNull
  public final ViewPager2 vpArticleActivity;

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    // Needs a non-null parent when true; the inflated root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar tbArticleView, @NonNull ViewPager2 vpArticleActivity) {
    this.rootView = rootView;
    this.tbArticleView = tbArticleView;
    this.vpArticleActivity = vpArticleActivity;
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbArticleView;
      Toolbar tbArticleView = ViewBindings.findChildViewById(rootView, R.id.tbArticleView);
      if (tbArticleView == null) {
        break missingId;
      }

      // The field vpArticleActivity comes from the snake_case id vp_article_activity, while
      // tbArticleView keeps its camelCase id unchanged.
      id = R.id.vp_article_activity;
      ViewPager2 vpArticleActivity = ViewBindings.findChildViewById(rootView, R.id.vp_article_activity);
      if (vpArticleActivity == null) {
        break missingId;
      }

      return new ActivityArticleBinding((ConstraintLayout) rootView, tbArticleView,
          vpArticleActivity);
    }
    // getResourceName gives the full package:type/entry name of the id last assigned; when only
    // the toolbar is found, that is the pager's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
