/*
 * Binds the page_prepay layout: a ConstraintLayout root whose eight public final fields cover a
 * ViewPager with its TabLayout, a toolbar, a footer and other children, plus the root itself under
 * prepayContainer. bind resolves seven children by id in a fixed order, takes prepayContainer
 * straight from the root, and constructs the binding only when nothing was missing; the first
 * absent id ends the lookups with a NullPointerException naming it. The inflate overloads only
 * inflate, optionally attach and delegate to bind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vellania.imc.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagePrepayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager carouselViewPager;

  @NonNull
  public final TabLayout carouselViewPagerTabs;

  @NonNull
  public final LinearLayout ctaButtonsContainer;

  @NonNull
  public final TextView pageFooterTitle;

  @NonNull
  public final ImageView pageMainImage;

  /**
   * This is the AndroidX appcompat Toolbar, so a platform android.widget.Toolbar under
   * page_toolbar fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar pageToolbar;

  /**
   * Refers to the root, not a child; it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout prepayContainer;

  @NonNull
  public final ConstraintLayout prepayFooter;

  private PagePrepayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager carouselViewPager, @NonNull TabLayout carouselViewPagerTabs,
      @NonNull LinearLayout ctaButtonsContainer, @NonNull TextView pageFooterTitle,
      @NonNull ImageView pageMainImage, @NonNull Toolbar pageToolbar,
      @NonNull ConstraintLayout prepayContainer, @NonNull ConstraintLayout prepayFooter) {
    this.rootView = rootView;
    this.carouselViewPager = carouselViewPager;
    this.carouselViewPagerTabs = carouselViewPagerTabs;
    this.ctaButtonsContainer = ctaButtonsContainer;
    this.pageFooterTitle = pageFooterTitle;
    this.pageMainImage = pageMainImage;
    this.pageToolbar = pageToolbar;
    this.prepayContainer = prepayContainer;
    this.prepayFooter = prepayFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePrepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root; with true, LayoutInflater would return
    // the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.page_prepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePrepayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // If carousel_view_pager and page_toolbar are both missing, the break at the pager means the
      // message names carousel_view_pager and no other lookup runs.
      id = R.id.carousel_view_pager;
      ViewPager carouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = R.id.carousel_view_pager_tabs;
      TabLayout carouselViewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPagerTabs == null) {
        break missingId;
      }

      id = R.id.cta_buttons_container;
      LinearLayout ctaButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonsContainer == null) {
        break missingId;
      }

      id = R.id.page_footer_title;
      TextView pageFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageFooterTitle == null) {
        break missingId;
      }

      id = R.id.page_main_image;
      ImageView pageMainImage = ViewBindings.findChildViewById(rootView, id);
      if (pageMainImage == null) {
        break missingId;
      }

      id = R.id.page_toolbar;
      Toolbar pageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pageToolbar == null) {
        break missingId;
      }

      // A cast in the middle of the sequence: a root that is not a ConstraintLayout throws
      // ClassCastException here, after the six lookups above succeed and before prepay_footer is
      // tried.
      ConstraintLayout prepayContainer = (ConstraintLayout) rootView;

      id = R.id.prepay_footer;
      ConstraintLayout prepayFooter = ViewBindings.findChildViewById(rootView, id);
      if (prepayFooter == null) {
        break missingId;
      }

      return new PagePrepayBinding((ConstraintLayout) rootView, carouselViewPager,
          carouselViewPagerTabs, ctaButtonsContainer, pageFooterTitle, pageMainImage, pageToolbar,
          prepayContainer, prepayFooter);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
