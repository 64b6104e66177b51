/*
 * Binds the child family screen layout to eight required views: six TextViews, a ProgressBar and a
 * Toolbar. inflate produces the tree and delegates to bind. bind resolves each view by id in
 * declaration order, then either returns a holder of final references or throws, naming the first
 * absent id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

@SuppressWarnings("CanBeFinal")
public final class ActivityChildFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only the TextView API is available on it without a cast.
   */
  @NonNull
  public final TextView btnChildFamilyWeb;

  @NonNull
  public final TextView childFamilyBody;

  @NonNull
  public final TextView childFamilyTitle;

  /**
   * The field name comes from the snake_case id progress_bar; the other fields keep their
   * camelCase ids.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar tbChildFamilyAct;

  @NonNull
  public final TextView tbChildFamilyActTitle;

  @NonNull
  public final TextView txtvChildMonitoringBody;

  @NonNull
  public final TextView txtvChildMonitoringTitle;

  @NonNull
  public static ActivityChildFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below, so the view returned is the layout root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_child_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private ActivityChildFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChildFamilyWeb, @NonNull TextView childFamilyBody,
      @NonNull TextView childFamilyTitle, @NonNull ProgressBar progressBar,
      @NonNull Toolbar tbChildFamilyAct, @NonNull TextView tbChildFamilyActTitle,
      @NonNull TextView txtvChildMonitoringBody, @NonNull TextView txtvChildMonitoringTitle) {
    this.rootView = rootView;
    this.btnChildFamilyWeb = btnChildFamilyWeb;
    this.childFamilyBody = childFamilyBody;
    this.childFamilyTitle = childFamilyTitle;
    this.progressBar = progressBar;
    this.tbChildFamilyAct = tbChildFamilyAct;
    this.tbChildFamilyActTitle = tbChildFamilyActTitle;
    this.txtvChildMonitoringBody = txtvChildMonitoringBody;
    this.txtvChildMonitoringTitle = txtvChildMonitoringTitle;
  }

  @NonNull
  public static ActivityChildFamilyBinding bind(@NonNull View rootView) {
    // Eight lookups share one id variable; if the first six views exist and
    // txtvChildMonitoringBody does not, id holds R.id.txtvChildMonitoringBody at the break and the
    // title view is never searched.
    int id;
    missingId: {
      id = R.id.btnChildFamilyWeb;
      TextView btnChildFamilyWeb = ViewBindings.findChildViewById(rootView, R.id.btnChildFamilyWeb);
      if (btnChildFamilyWeb == null) {
        break missingId;
      }

      id = R.id.childFamilyBody;
      TextView childFamilyBody = ViewBindings.findChildViewById(rootView, R.id.childFamilyBody);
      if (childFamilyBody == null) {
        break missingId;
      }

      id = R.id.childFamilyTitle;
      TextView childFamilyTitle = ViewBindings.findChildViewById(rootView, R.id.childFamilyTitle);
      if (childFamilyTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tbChildFamilyAct;
      Toolbar tbChildFamilyAct = ViewBindings.findChildViewById(rootView, R.id.tbChildFamilyAct);
      if (tbChildFamilyAct == null) {
        break missingId;
      }

      id = R.id.tbChildFamilyActTitle;
      TextView tbChildFamilyActTitle = ViewBindings.findChildViewById(rootView, R.id.tbChildFamilyActTitle);
      if (tbChildFamilyActTitle == null) {
        break missingId;
      }

      id = R.id.txtvChildMonitoringBody;
      TextView txtvChildMonitoringBody = ViewBindings.findChildViewById(rootView, R.id.txtvChildMonitoringBody);
      if (txtvChildMonitoringBody == null) {
        break missingId;
      }

      id = R.id.txtvChildMonitoringTitle;
      TextView txtvChildMonitoringTitle = ViewBindings.findChildViewById(rootView, R.id.txtvChildMonitoringTitle);
      if (txtvChildMonitoringTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; most of them are
      // TextViews, so a swap would compile yet bind the wrong views.
      return new ActivityChildFamilyBinding((ConstraintLayout) rootView, btnChildFamilyWeb,
          childFamilyBody, childFamilyTitle, progressBar, tbChildFamilyAct, tbChildFamilyActTitle,
          txtvChildMonitoringBody, txtvChildMonitoringTitle);
    }
    // Runs only after a break and turns the recorded id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
