/*
 * Gives typed access to the include_accountframe layout's headline and sign-out TextViews, its
 * Toolbar and an ImcWebView. inflate adds the layout's content to a required parent and binds that
 * parent, so getRoot() is the caller's container. bind also works on any view that already holds
 * these children. It looks them up in order and throws NullPointerException naming the first one
 * it cannot find.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.webview.ImcWebView;

public final class IncludeAccountframeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountFrameHeadline;

  @NonNull
  public final TextView accountFrameSignout;

  @NonNull
  public final Toolbar accountFrameToolbar;

  /**
   * Typed as ImcWebView, unlike the ImcWebViewNew fields in IhsDimFrameBinding. A view with id
   * account_web_view whose class is not assignable to ImcWebView fails the cast when bind assigns
   * it.
   */
  @NonNull
  public final ImcWebView accountWebView;

  private IncludeAccountframeBinding(@NonNull View rootView,
      @NonNull TextView accountFrameHeadline, @NonNull TextView accountFrameSignout,
      @NonNull Toolbar accountFrameToolbar, @NonNull ImcWebView accountWebView) {
    this.rootView = rootView;
    this.accountFrameHeadline = accountFrameHeadline;
    this.accountFrameSignout = accountFrameSignout;
    this.accountFrameToolbar = accountFrameToolbar;
    this.accountWebView = accountWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAccountframeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is set before each lookup, so the error path after the block can report which one failed.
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

      id = R.id.account_web_view;
      ImcWebView accountWebView = ViewBindings.findChildViewById(rootView, id);
      if (accountWebView == null) {
        break missingId;
      }

      // rootView is kept as given, without a cast, so its concrete type does not matter.
      return new IncludeAccountframeBinding(rootView, accountFrameHeadline, accountFrameSignout,
          accountFrameToolbar, accountWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeAccountframeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check with the message "parent", since the NonNull annotation is not enforced
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is attached to parent, so bind(parent) then finds the new children beneath it.
    inflater.inflate(R.layout.include_accountframe, parent);
    return IncludeAccountframeBinding.bind(parent);
  }
}
