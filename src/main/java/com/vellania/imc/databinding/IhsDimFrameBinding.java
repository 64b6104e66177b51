/*
 * Gives typed access to the views of the ihs_dim_frame layout: four TextViews, a Toolbar, two
 * ImcWebViewNew views and a LinearLayout. Unlike bindings that own their root, inflate attaches
 * the layout's content to a required parent and then binds the parent itself. getRoot() therefore
 * returns the caller's container, and the root is typed only as View. bind finds the eight
 * children in a fixed order and throws NullPointerException naming the first missing id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.webview.ImcWebViewNew;

public final class IhsDimFrameBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate, that is the caller's parent container,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountFrameHeadline;

  @NonNull
  public final TextView accountFrameSignout;

  @NonNull
  public final Toolbar accountFrameToolbar;

  @NonNull
  public final TextView dimButton;

  @NonNull
  public final ImcWebViewNew dimWebView;

  @NonNull
  public final TextView ihsButton;

  @NonNull
  public final ImcWebViewNew ihsWebView;

  @NonNull
  public final LinearLayout lly;

  private IhsDimFrameBinding(@NonNull View rootView, @NonNull TextView accountFrameHeadline,
      @NonNull TextView accountFrameSignout, @NonNull Toolbar accountFrameToolbar,
      @NonNull TextView dimButton, @NonNull ImcWebViewNew dimWebView,
      @NonNull TextView ihsButton, @NonNull ImcWebViewNew ihsWebView, @NonNull LinearLayout lly) {
    this.rootView = rootView;
    this.accountFrameHeadline = accountFrameHeadline;
    this.accountFrameSignout = accountFrameSignout;
    this.accountFrameToolbar = accountFrameToolbar;
    this.dimButton = dimButton;
    this.dimWebView = dimWebView;
    this.ihsButton = ihsButton;
    this.ihsWebView = ihsWebView;
    this.lly = lly;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Can be called on any view that already contains these children, not only on one filled by
   * inflate.
   */
  @NonNull
  public static IhsDimFrameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The id variable tracks the current lookup, so after a break it names the child that was not
    // found.
    missingId: {
      id = R.id.account_frame_headline;
      TextView accountFrameHeadline = ViewBindings.findChildViewById(rootView, id);
      if (accountFrameHeadline == null) {
        break missingId;
      }

      id = R.id.account_frame_signout;
      TextView accountFrameSignout = ViewBindings.findChildViewById(rootView, id);
      if (accountFrameSignout == null) {
        break missingId;
      }

      id = R.id.account_frame_toolbar;
      Toolbar accountFrameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountFrameToolbar == null) {
        break missingId;
      }

      id = R.id.dimButton;
      TextView dimButton = ViewBindings.findChildViewById(rootView, id);
      if (dimButton == null) {
        break missingId;
      }

      id = R.id.dim_web_view;
      ImcWebViewNew dimWebView = ViewBindings.findChildViewById(rootView, id);
      if (dimWebView == null) {
        break missingId;
      }

      id = R.id.ihsButton;
      TextView ihsButton = ViewBindings.findChildViewById(rootView, id);
      if (ihsButton == null) {
        break missingId;
      }

      id = R.id.ihs_web_view;
      ImcWebViewNew ihsWebView = ViewBindings.findChildViewById(rootView, id);
      if (ihsWebView == null) {
        break missingId;
      }

      id = R.id.lly;
      LinearLayout lly = ViewBindings.findChildViewById(rootView, id);
      if (lly == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View works as the root here.
      return new IhsDimFrameBinding(rootView, accountFrameHeadline, accountFrameSignout,
          accountFrameToolbar, dimButton, dimWebView, ihsButton, ihsWebView, lly);
    }
    // Only the first missing id in lookup order appears in the message; if both web views are
    // absent, the message names dim_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no parentless overload, because the inflated content goes straight into parent.
   */
  @NonNull
  public static IhsDimFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly with the message "parent", since the NonNull annotation is not
    // enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the new views are in the
    // hierarchy before bind runs. Calling this twice on one parent adds a second copy.
    inflater.inflate(R.layout.ihs_dim_frame, parent);
    // Binding parent rather than the returned view makes the lookups search everything under
    // parent, including views it held before.
    return IhsDimFrameBinding.bind(parent);
  }
}
