/*
 * Gives typed access to the include_alertsframe layout. This covers a headline, a back-arrow
 * image, a progress bar, a RecyclerView, a RelativeLayout, a SwipeRefreshLayout and a toolbar,
 * plus three included sub-layouts exposed as their own binding objects. inflate adds the content
 * to a required parent and binds that parent, so getRoot() is the caller's container. bind looks
 * up each child in a fixed order. For an included sub-layout, it finds the include's root by id
 * and hands that view to the sub-binding's bind, so problems inside a sub-layout surface as
 * whatever that bind throws.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class IncludeAlertsframeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A binding object, not a view, built by passing the view found under id alert_top_filters to
   * ActivityTopAlertFiltersBinding.bind.
   */
  @NonNull
  public final ActivityTopAlertFiltersBinding alertTopFilters;

  @NonNull
  public final TextView alertsFrameHeadline;

  /**
   * Built from the view with id error_frame by IncludeErrorframeBinding.bind, which requires that
   * view to be a LinearLayout containing the error logo, title, message and refresh-hint views.
   */
  @NonNull
  public final IncludeErrorframeBinding errorFrame;

  @NonNull
  public final ImageView ivAlertsLeftarrow;

  /**
   * Holds a NoUnreadAlertsScreenBinding, not a layout, built from the view with id
   * ll_alerts_frame_no_unread_message_container.
   */
  @NonNull
  public final NoUnreadAlertsScreenBinding llAlertsFrameNoUnreadMessageContainer;

  @NonNull
  public final MaterialProgressBar mpbAlertsLoadingIndicator;

  @NonNull
  public final RecyclerView rvAlertsFrameContent;

  /**
   * A RelativeLayout found under its own id, separate from the SwipeRefreshLayout below.
   */
  @NonNull
  public final RelativeLayout srlAlertsFrameLayoutContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar tbAlertsFrameToolbar;

  private IncludeAlertsframeBinding(@NonNull View rootView,
      @NonNull ActivityTopAlertFiltersBinding alertTopFilters,
      @NonNull TextView alertsFrameHeadline, @NonNull IncludeErrorframeBinding errorFrame,
      @NonNull ImageView ivAlertsLeftarrow,
      @NonNull NoUnreadAlertsScreenBinding llAlertsFrameNoUnreadMessageContainer,
      @NonNull MaterialProgressBar mpbAlertsLoadingIndicator,
      @NonNull RecyclerView rvAlertsFrameContent,
      @NonNull RelativeLayout srlAlertsFrameLayoutContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar tbAlertsFrameToolbar) {
    this.rootView = rootView;
    this.alertTopFilters = alertTopFilters;
    this.alertsFrameHeadline = alertsFrameHeadline;
    this.errorFrame = errorFrame;
    this.ivAlertsLeftarrow = ivAlertsLeftarrow;
    this.llAlertsFrameNoUnreadMessageContainer = llAlertsFrameNoUnreadMessageContainer;
    this.mpbAlertsLoadingIndicator = mpbAlertsLoadingIndicator;
    this.rvAlertsFrameContent = rvAlertsFrameContent;
    this.srlAlertsFrameLayoutContainer = srlAlertsFrameLayoutContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbAlertsFrameToolbar = tbAlertsFrameToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlertsframeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is updated before each lookup, including those of the included layouts, so the error path
    // names the include's id when the include root itself is absent.
    missingId: {
      id = R.id.alert_top_filters;
      View alertTopFilters = ViewBindings.findChildViewById(rootView, id);
      if (alertTopFilters == null) {
        break missingId;
      }
      // The sub-binding is built right after the null check, before the later lookups run. An
      // exception thrown inside it propagates out of this method without reaching the missing-id
      // message below.
      ActivityTopAlertFiltersBinding binding_alertTopFilters = ActivityTopAlertFiltersBinding.bind(alertTopFilters);

      id = R.id.alerts_frame_headline;
      TextView alertsFrameHeadline = ViewBindings.findChildViewById(rootView, id);
      if (alertsFrameHeadline == null) {
        break missingId;
      }

      id = R.id.error_frame;
      View errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }
      // IncludeErrorframeBinding.bind looks up four children under errorFrame and casts it to
      // LinearLayout, throwing its own NullPointerException for the first child it lacks.
      IncludeErrorframeBinding binding_errorFrame = IncludeErrorframeBinding.bind(errorFrame);

      id = R.id.iv_alerts_leftarrow;
      ImageView ivAlertsLeftarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertsLeftarrow == null) {
        break missingId;
      }

      id = R.id.ll_alerts_frame_no_unread_message_container;
      View llAlertsFrameNoUnreadMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlertsFrameNoUnreadMessageContainer == null) {
        break missingId;
      }
      // As with the other includes, a failure inside this bind leaves the method at this point,
      // and the remaining lookups do not run.
      NoUnreadAlertsScreenBinding binding_llAlertsFrameNoUnreadMessageContainer = NoUnreadAlertsScreenBinding.bind(llAlertsFrameNoUnreadMessageContainer);

      id = R.id.mpb_alerts_loading_indicator;
      MaterialProgressBar mpbAlertsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mpbAlertsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_alerts_frame_content;
      RecyclerView rvAlertsFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertsFrameContent == null) {
        break missingId;
      }

      id = R.id.srl_alerts_frame_layout_container;
      RelativeLayout srlAlertsFrameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlAlertsFrameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tb_alerts_frame_toolbar;
      Toolbar tbAlertsFrameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbAlertsFrameToolbar == null) {
        break missingId;
      }

      // The three sub-layouts are passed as binding objects rather than raw views, and rootView
      // stays uncast.
      return new IncludeAlertsframeBinding(rootView, binding_alertTopFilters, alertsFrameHeadline,
          binding_errorFrame, ivAlertsLeftarrow, binding_llAlertsFrameNoUnreadMessageContainer,
          mpbAlertsLoadingIndicator, rvAlertsFrameContent, srlAlertsFrameLayoutContainer,
          swipeRefreshLayout, tbAlertsFrameToolbar);
    }
    // Only ids looked up directly in this method can appear here; children missing inside included
    // layouts are reported by their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeAlertsframeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check with the message "parent", since the NonNull annotation is not enforced
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, so bind(parent) then searches beneath it.
    inflater.inflate(R.layout.include_alertsframe, parent);
    return IncludeAlertsframeBinding.bind(parent);
  }
}
