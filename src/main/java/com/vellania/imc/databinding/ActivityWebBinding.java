/*
 * Binds the activity_web layout, whose root is a LinearLayout, to typed fields for a title text
 * view, an ImcWebView, a progress bar and a toolbar. Inflation hands the root to bind, which
 * resolves the four children by id in turn before constructing the binding.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.vellania.imc.R;
import com.vellania.imc.webview.ImcWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertsBarTitle;

  /**
   * bind casts this lookup to the app's own ImcWebView, so the layout must use that class for
   * imcwvWebActivity or binding throws ClassCastException.
   */
  @NonNull
  public final ImcWebView imcwvWebActivity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar tbWebActivity;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull TextView alertsBarTitle,
      @NonNull ImcWebView imcwvWebActivity, @NonNull ProgressBar progressBar,
      @NonNull Toolbar tbWebActivity) {
    this.rootView = rootView;
    this.alertsBarTitle = alertsBarTitle;
    this.imcwvWebActivity = imcwvWebActivity;
    this.progressBar = progressBar;
    this.tbWebActivity = tbWebActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; if attachToParent is true it
   * must be non-null, since the root is then added to it directly.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast. Lookups go alerts_bar_title,
   * imcwvWebActivity, progressBar, tb_webActivity. If progressBar were missing, id holds
   * R.id.progressBar at the break, and the toolbar is never looked up.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.alerts_bar_title;
      TextView alertsBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertsBarTitle == null) {
        break missingId;
      }

      id = R.id.imcwvWebActivity;
      ImcWebView imcwvWebActivity = (ImcWebView) ViewBindings.findChildViewById(rootView, id);
      if (imcwvWebActivity == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tb_webActivity;
      Toolbar tbWebActivity = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbWebActivity == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, alertsBarTitle, imcwvWebActivity,
          progressBar, tbWebActivity);
    }
    // Reports only the first missing view, by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
