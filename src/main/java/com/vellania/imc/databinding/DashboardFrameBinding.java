/*
 * Wraps the dashboard_frame layout so each of its views can be reached through a typed, non-null
 * field instead of repeated findViewById calls. Callers get an instance from one of the inflate
 * overloads, which build the view tree and hand the root to bind, or call bind directly on a tree
 * that already exists. bind searches for every required id in a fixed order and stops at the first
 * one it cannot find. It then throws a NullPointerException naming that id's resource entry. When
 * every view is found, it passes them all to the private constructor, which only stores them.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.widgets.DashboardProfileIconTextView;
import com.zalmeto.epswidgetlibrary.view.alerts.critical.WLCriticalAlertView;
import com.zalmeto.epswidgetlibrary.view.articles.WLArticlesView;
import com.zalmeto.epswidgetlibrary.view.container.WLContainerView;
import com.zalmeto.epswidgetlibrary.view.container.WLContainerViewExternalBenefits;
import com.zalmeto.epswidgetlibrary.view.container.WLContainerViewIhsDim;
import com.zalmeto.epswidgetlibrary.view.containersection.WLContainerSectionView;
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreView;
import com.zalmeto.epswidgetlibrary.view.elreRa.WLPrivacyToolsView;
import com.zalmeto.epswidgetlibrary.view.dynamicheader.WLDynamicHeaderView;
import com.zalmeto.epswidgetlibrary.view.header.WLHeaderView;
import com.zalmeto.epswidgetlibrary.view.identity.monitoring.WLIdentityMonitoringView;
import com.zalmeto.epswidgetlibrary.view.inlinemessage.WLInlineMessageView;
import com.zalmeto.epswidgetlibrary.view.lockUnlock.WLLockStatusView;
import com.zalmeto.epswidgetlibrary.view.profile.WLProfileCompletionView;
import com.zalmeto.epswidgetlibrary.view.statictext.WLTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from the static inflate and bind methods because the constructor is private.
 * Every public field is final and set exactly once, so the references stay fixed for the life of
 * the binding even if views are later removed from or added to the tree.
 */
public final class DashboardFrameBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than as a public field; it refers to the same object as
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WLArticlesView articlesView;

  /**
   * Four fields relate to identity monitoring, and each has its own id and type: this
   * WLCriticalAlertView, the WLContainerView cvIdentityMonitoring, the WLIdentityMonitoringView
   * identityMonitoringView and the WLTextView txtvIdentityMonitoring. Picking the wrong one still
   * compiles whenever the call used exists on both types.
   */
  @NonNull
  public final WLCriticalAlertView cavIdentityMonitoring;

  @NonNull
  public final ConstraintLayout clPrivacyToolsInlineMessage;

  /**
   * Not found by id. bind casts the root itself into this field, so coordinatorLayout == getRoot()
   * holds for every instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WLCreditScoreView creditScoreView;

  /**
   * The seven csv fields share the type WLContainerSectionView. So do cvDimViewSummary,
   * cvEBViewSummary and cvIhsViewSummary despite their cv prefix, so the declared type, not the
   * prefix, decides which methods apply.
   */
  @NonNull
  public final WLContainerSectionView csvCreditSummary;

  @NonNull
  public final WLContainerSectionView csvIdentityAlerts;

  @NonNull
  public final WLContainerSectionView csvIdentitySummary;

  @NonNull
  public final WLContainerSectionView csvLockUnlockSummary;

  @NonNull
  public final WLContainerSectionView csvPrivacySummary;

  @NonNull
  public final WLContainerSectionView csvPrivacyTools;

  @NonNull
  public final WLContainerSectionView csvProfileCompletionSummary;

  @NonNull
  public final WLContainerView cvCreditHealth;

  /**
   * Shares the type WLContainerViewIhsDim with cvIhsView; the two are told apart only by their
   * ids.
   */
  @NonNull
  public final WLContainerViewIhsDim cvDimView;

  @NonNull
  public final WLContainerSectionView cvDimViewSummary;

  /**
   * The only field of type WLContainerViewExternalBenefits.
   */
  @NonNull
  public final WLContainerViewExternalBenefits cvEBView;

  @NonNull
  public final WLContainerSectionView cvEBViewSummary;

  @NonNull
  public final WLContainerView cvEducationCenter;

  @NonNull
  public final WLContainerView cvIdentityMonitoring;

  @NonNull
  public final WLContainerViewIhsDim cvIhsView;

  @NonNull
  public final WLContainerSectionView cvIhsViewSummary;

  @NonNull
  public final WLContainerView cvLockUnlock;

  @NonNull
  public final WLContainerView cvPrivacy;

  @NonNull
  public final WLContainerView cvProfileCompletion;

  @NonNull
  public final WLHeaderView dashboardHeaderView;

  /**
   * Paired by name with the LinearLayout dynamicHeaderSkeletonHolder, like financialViewSkeleton
   * with its holder and shimmerFrameLayout and shimmerFrameLayout2 with shimmerHolder and
   * shimmerHolder2. bind finds each member of a pair by its own id, so the binding records no link
   * between them.
   */
  @NonNull
  public final ShimmerFrameLayout dynamicHeaderSkeleton;

  @NonNull
  public final LinearLayout dynamicHeaderSkeletonHolder;

  @NonNull
  public final WLDynamicHeaderView dynamicHeaderView;

  @NonNull
  public final WLInlineMessageView financialView;

  @NonNull
  public final ShimmerFrameLayout financialViewSkeleton;

  @NonNull
  public final LinearLayout financialViewSkeletonHolder;

  @NonNull
  public final FrameLayout flDashboardScoresUpdated;

  @NonNull
  public final FrameLayout flPrivacyToolsInline;

  @NonNull
  public final WLIdentityMonitoringView identityMonitoringView;

  @NonNull
  public final LinearLayout llDashboardFrameCreditHealth;

  @NonNull
  public final LinearLayout llDashboardFrameMain;

  @NonNull
  public final LinearLayout llIhsDim;

  @NonNull
  public final WLLockStatusView lockStatusView;

  /**
   * Held as a NestedScrollView, so scroll position calls made on it act on this view and not on
   * the CoordinatorLayout root.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ImageView privacyInlineIcon;

  @NonNull
  public final WLPrivacyToolsView privacyToolsCardView;

  @NonNull
  public final WLProfileCompletionView profileCompletionView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout2;

  @NonNull
  public final LinearLayout shimmerHolder;

  @NonNull
  public final LinearLayout shimmerHolder2;

  @NonNull
  public final RelativeLayout tbDashboard;

  @NonNull
  public final TextView txtvCreditFrequency;

  /**
   * The txtv fields mix plain TextView and the library's WLTextView. Only the WLTextView fields
   * offer that library's own methods, so check the declared type before changing how a label is
   * set.
   */
  @NonNull
  public final WLTextView txtvCreditSummary;

  @NonNull
  public final TextView txtvDashboardDismissScoresUpdated;

  /**
   * The only field typed as the app's own DashboardProfileIconTextView widget rather than a
   * platform or library class.
   */
  @NonNull
  public final DashboardProfileIconTextView txtvDashboardFrameToolbar;

  @NonNull
  public final TextView txtvDashboardScoresUpdatedBody;

  @NonNull
  public final TextView txtvDashboardScoresUpdatedHeader;

  @NonNull
  public final WLTextView txtvDimViewSummary;

  @NonNull
  public final WLTextView txtvEBViewSummary;

  @NonNull
  public final WLTextView txtvIdentityMonitoring;

  @NonNull
  public final WLTextView txtvIhsViewSummary;

  @NonNull
  public final WLTextView txtvLockUnlockSummary;

  @NonNull
  public final WLTextView txtvPrivacy;

  @NonNull
  public final TextView txtvPrivacyToolsInline;

  @NonNull
  public final TextView txtvPrivacyToolsLearnMore;

  @NonNull
  public final WLTextView txtvProfileCompletion;

  /**
   * Declared as plain View, so any view class placed under v_container_view_bottom satisfies bind.
   * Only its presence is checked.
   */
  @NonNull
  public final View vContainerViewBottom;

  /**
   * Takes the root plus one argument per public field, in field declaration order, and performs no
   * checks of its own. Many parameters share a type, such as the ten WLContainerSectionView ones.
   * Swapping two same-typed arguments here or at the call in bind would still compile but would
   * wire a field to the wrong view.
   */
  private DashboardFrameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WLArticlesView articlesView, @NonNull WLCriticalAlertView cavIdentityMonitoring,
      @NonNull ConstraintLayout clPrivacyToolsInlineMessage,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull WLCreditScoreView creditScoreView,
      @NonNull WLContainerSectionView csvCreditSummary,
      @NonNull WLContainerSectionView csvIdentityAlerts,
      @NonNull WLContainerSectionView csvIdentitySummary,
      @NonNull WLContainerSectionView csvLockUnlockSummary,
      @NonNull WLContainerSectionView csvPrivacySummary,
      @NonNull WLContainerSectionView csvPrivacyTools,
      @NonNull WLContainerSectionView csvProfileCompletionSummary,
      @NonNull WLContainerView cvCreditHealth, @NonNull WLContainerViewIhsDim cvDimView,
      @NonNull WLContainerSectionView cvDimViewSummary,
      @NonNull WLContainerViewExternalBenefits cvEBView,
      @NonNull WLContainerSectionView cvEBViewSummary, @NonNull WLContainerView cvEducationCenter,
      @NonNull WLContainerView cvIdentityMonitoring, @NonNull WLContainerViewIhsDim cvIhsView,
      @NonNull WLContainerSectionView cvIhsViewSummary, @NonNull WLContainerView cvLockUnlock,
      @NonNull WLContainerView cvPrivacy, @NonNull WLContainerView cvProfileCompletion,
      @NonNull WLHeaderView dashboardHeaderView, @NonNull ShimmerFrameLayout dynamicHeaderSkeleton,
      @NonNull LinearLayout dynamicHeaderSkeletonHolder,
      @NonNull WLDynamicHeaderView dynamicHeaderView,
      @NonNull WLInlineMessageView financialView,
      @NonNull ShimmerFrameLayout financialViewSkeleton,
      @NonNull LinearLayout financialViewSkeletonHolder,
      @NonNull FrameLayout flDashboardScoresUpdated, @NonNull FrameLayout flPrivacyToolsInline,
      @NonNull WLIdentityMonitoringView identityMonitoringView,
      @NonNull LinearLayout llDashboardFrameCreditHealth,
      @NonNull LinearLayout llDashboardFrameMain, @NonNull LinearLayout llIhsDim,
      @NonNull WLLockStatusView lockStatusView, @NonNull NestedScrollView nestedScrollview,
      @NonNull ImageView privacyInlineIcon,
      @NonNull WLPrivacyToolsView privacyToolsCardView,
      @NonNull WLProfileCompletionView profileCompletionView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull ShimmerFrameLayout shimmerFrameLayout2, @NonNull LinearLayout shimmerHolder,
      @NonNull LinearLayout shimmerHolder2, @NonNull RelativeLayout tbDashboard,
      @NonNull TextView txtvCreditFrequency, @NonNull WLTextView txtvCreditSummary,
      @NonNull TextView txtvDashboardDismissScoresUpdated,
      @NonNull DashboardProfileIconTextView txtvDashboardFrameToolbar,
      @NonNull TextView txtvDashboardScoresUpdatedBody,
      @NonNull TextView txtvDashboardScoresUpdatedHeader, @NonNull WLTextView txtvDimViewSummary,
      @NonNull WLTextView txtvEBViewSummary, @NonNull WLTextView txtvIdentityMonitoring,
      @NonNull WLTextView txtvIhsViewSummary, @NonNull WLTextView txtvLockUnlockSummary,
      @NonNull WLTextView txtvPrivacy, @NonNull TextView txtvPrivacyToolsInline,
      @NonNull TextView txtvPrivacyToolsLearnMore, @NonNull WLTextView txtvProfileCompletion,
      @NonNull View vContainerViewBottom) {
    // Receives the same object that bind also passes as coordinatorLayout.
    this.rootView = rootView;
    this.articlesView = articlesView;
    this.cavIdentityMonitoring = cavIdentityMonitoring;
    this.clPrivacyToolsInlineMessage = clPrivacyToolsInlineMessage;
    this.coordinatorLayout = coordinatorLayout;
    this.creditScoreView = creditScoreView;
    this.csvCreditSummary = csvCreditSummary;
    this.csvIdentityAlerts = csvIdentityAlerts;
    this.csvIdentitySummary = csvIdentitySummary;
    this.csvLockUnlockSummary = csvLockUnlockSummary;
    this.csvPrivacySummary = csvPrivacySummary;
    this.csvPrivacyTools = csvPrivacyTools;
    this.csvProfileCompletionSummary = csvProfileCompletionSummary;
    this.cvCreditHealth = cvCreditHealth;
    this.cvDimView = cvDimView;
    this.cvDimViewSummary = cvDimViewSummary;
    this.cvEBView = cvEBView;
    this.cvEBViewSummary = cvEBViewSummary;
    this.cvEducationCenter = cvEducationCenter;
    this.cvIdentityMonitoring = cvIdentityMonitoring;
    this.cvIhsView = cvIhsView;
    this.cvIhsViewSummary = cvIhsViewSummary;
    this.cvLockUnlock = cvLockUnlock;
    this.cvPrivacy = cvPrivacy;
    this.cvProfileCompletion = cvProfileCompletion;
    this.dashboardHeaderView = dashboardHeaderView;
    this.dynamicHeaderSkeleton = dynamicHeaderSkeleton;
    this.dynamicHeaderSkeletonHolder = dynamicHeaderSkeletonHolder;
    this.dynamicHeaderView = dynamicHeaderView;
    this.financialView = financialView;
    this.financialViewSkeleton = financialViewSkeleton;
    this.financialViewSkeletonHolder = financialViewSkeletonHolder;
    this.flDashboardScoresUpdated = flDashboardScoresUpdated;
    this.flPrivacyToolsInline = flPrivacyToolsInline;
    this.identityMonitoringView = identityMonitoringView;
    this.llDashboardFrameCreditHealth = llDashboardFrameCreditHealth;
    this.llDashboardFrameMain = llDashboardFrameMain;
    this.llIhsDim = llIhsDim;
    this.lockStatusView = lockStatusView;
    this.nestedScrollview = nestedScrollview;
    this.privacyInlineIcon = privacyInlineIcon;
    this.privacyToolsCardView = privacyToolsCardView;
    this.profileCompletionView = profileCompletionView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerFrameLayout2 = shimmerFrameLayout2;
    this.shimmerHolder = shimmerHolder;
    this.shimmerHolder2 = shimmerHolder2;
    this.tbDashboard = tbDashboard;
    this.txtvCreditFrequency = txtvCreditFrequency;
    this.txtvCreditSummary = txtvCreditSummary;
    this.txtvDashboardDismissScoresUpdated = txtvDashboardDismissScoresUpdated;
    this.txtvDashboardFrameToolbar = txtvDashboardFrameToolbar;
    this.txtvDashboardScoresUpdatedBody = txtvDashboardScoresUpdatedBody;
    this.txtvDashboardScoresUpdatedHeader = txtvDashboardScoresUpdatedHeader;
    this.txtvDimViewSummary = txtvDimViewSummary;
    this.txtvEBViewSummary = txtvEBViewSummary;
    this.txtvIdentityMonitoring = txtvIdentityMonitoring;
    this.txtvIhsViewSummary = txtvIhsViewSummary;
    this.txtvLockUnlockSummary = txtvLockUnlockSummary;
    this.txtvPrivacy = txtvPrivacy;
    this.txtvPrivacyToolsInline = txtvPrivacyToolsInline;
    this.txtvPrivacyToolsLearnMore = txtvPrivacyToolsLearnMore;
    this.txtvProfileCompletion = txtvProfileCompletion;
    this.vContainerViewBottom = vContainerViewBottom;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot resolve the root's layout_ attributes against a
   * parent. The returned root is detached, and the caller must attach it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static DashboardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. With true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static DashboardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build the root's layout
    // params. Attachment, when requested, is done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.dashboard_frame, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so on return the view tree is already attached and
      // every field refers to a view inside it.
      parent.addView(root);
    }
    // The same lookup path serves both inflate overloads and direct callers of bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout whose descendants carry all the required
   * ids. ViewBindings.findChildViewById searches only the children of rootView and returns null if
   * rootView is not a ViewGroup. In that case the very first lookup fails and articles_view is the
   * id reported.
   */
  @NonNull
  public static DashboardFrameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break out of this labeled block skips the constructor call and jumps straight to the
    // error path. Views already found are discarded.
    missingId: {
      id = R.id.articles_view;
      // findChildViewById is generic and casts to the variable's type without checking it. A view
      // of another class under this id therefore fails with a ClassCastException on this line, not
      // with the missing-view error.
      WLArticlesView articlesView = ViewBindings.findChildViewById(rootView, id);
      if (articlesView == null) {
        break missingId;
      }

      // Example: if articles_view exists but cav_identity_monitoring does not, the first lookup
      // succeeds and this one returns null. The break leaves id set to
      // R.id.cav_identity_monitoring, and the exception message ends with
      // id/cav_identity_monitoring.
      id = R.id.cav_identity_monitoring;
      WLCriticalAlertView cavIdentityMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (cavIdentityMonitoring == null) {
        break missingId;
      }

      id = R.id.cl_privacy_tools_inline_message;
      ConstraintLayout clPrivacyToolsInlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyToolsInlineMessage == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because findChildViewById never matches rootView
      // itself. A root of another class throws a ClassCastException here, but only after the three
      // lookups above have succeeded; a missing view among them is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.credit_score_view;
      WLCreditScoreView creditScoreView = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreView == null) {
        break missingId;
      }

      id = R.id.csv_credit_summary;
      WLContainerSectionView csvCreditSummary = ViewBindings.findChildViewById(rootView, id);
      if (csvCreditSummary == null) {
        break missingId;
      }

      id = R.id.csv_identity_alerts;
      WLContainerSectionView csvIdentityAlerts = ViewBindings.findChildViewById(rootView, id);
      if (csvIdentityAlerts == null) {
        break missingId;
      }

      id = R.id.csv_identity_summary;
      WLContainerSectionView csvIdentitySummary = ViewBindings.findChildViewById(rootView, id);
      if (csvIdentitySummary == null) {
        break missingId;
      }

      id = R.id.csv_lock_unlock_summary;
      WLContainerSectionView csvLockUnlockSummary = ViewBindings.findChildViewById(rootView, id);
      if (csvLockUnlockSummary == null) {
        break missingId;
      }

      id = R.id.csv_privacy_summary;
      WLContainerSectionView csvPrivacySummary = ViewBindings.findChildViewById(rootView, id);
      if (csvPrivacySummary == null) {
        break missingId;
      }

      id = R.id.csv_privacy_tools;
      WLContainerSectionView csvPrivacyTools = ViewBindings.findChildViewById(rootView, id);
      if (csvPrivacyTools == null) {
        break missingId;
      }

      id = R.id.csv_profile_completion_summary;
      WLContainerSectionView csvProfileCompletionSummary = ViewBindings.findChildViewById(rootView, id);
      if (csvProfileCompletionSummary == null) {
        break missingId;
      }

      id = R.id.cv_credit_health;
      WLContainerView cvCreditHealth = ViewBindings.findChildViewById(rootView, id);
      if (cvCreditHealth == null) {
        break missingId;
      }

      // If an id occurs more than once under the root, the view bound is the first one reached
      // when scanning the root's children in order, each searched depth first. Any other view
      // carrying that id is not reachable through this binding.
      id = R.id.cv_dim_view;
      WLContainerViewIhsDim cvDimView = ViewBindings.findChildViewById(rootView, id);
      if (cvDimView == null) {
        break missingId;
      }

      id = R.id.cv_dim_view_summary;
      WLContainerSectionView cvDimViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvDimViewSummary == null) {
        break missingId;
      }

      id = R.id.cv_eb_view;
      WLContainerViewExternalBenefits cvEBView = ViewBindings.findChildViewById(rootView, id);
      if (cvEBView == null) {
        break missingId;
      }

      id = R.id.cv_eb_view_summary;
      WLContainerSectionView cvEBViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvEBViewSummary == null) {
        break missingId;
      }

      id = R.id.cv_education_center;
      WLContainerView cvEducationCenter = ViewBindings.findChildViewById(rootView, id);
      if (cvEducationCenter == null) {
        break missingId;
      }

      id = R.id.cv_identity_monitoring;
      WLContainerView cvIdentityMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (cvIdentityMonitoring == null) {
        break missingId;
      }

      id = R.id.cv_ihs_view;
      WLContainerViewIhsDim cvIhsView = ViewBindings.findChildViewById(rootView, id);
      if (cvIhsView == null) {
        break missingId;
      }

      id = R.id.cv_ihs_view_summary;
      WLContainerSectionView cvIhsViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvIhsViewSummary == null) {
        break missingId;
      }

      id = R.id.cv_lock_unlock;
      WLContainerView cvLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cvLockUnlock == null) {
        break missingId;
      }

      id = R.id.cv_privacy;
      WLContainerView cvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacy == null) {
        break missingId;
      }

      id = R.id.cv_profile_completion;
      WLContainerView cvProfileCompletion = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileCompletion == null) {
        break missingId;
      }

      id = R.id.dashboard_header_view;
      WLHeaderView dashboardHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHeaderView == null) {
        break missingId;
      }

      // The skeleton and its holder are looked up separately. A layout that keeps one but drops
      // the other still fails at whichever id is absent.
      id = R.id.dynamic_header_skeleton;
      ShimmerFrameLayout dynamicHeaderSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeaderSkeleton == null) {
        break missingId;
      }

      id = R.id.dynamic_header_skeleton_holder;
      LinearLayout dynamicHeaderSkeletonHolder = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeaderSkeletonHolder == null) {
        break missingId;
      }

      id = R.id.dynamic_header_view;
      WLDynamicHeaderView dynamicHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeaderView == null) {
        break missingId;
      }

      id = R.id.financial_view;
      WLInlineMessageView financialView = ViewBindings.findChildViewById(rootView, id);
      if (financialView == null) {
        break missingId;
      }

      id = R.id.financial_view_skeleton;
      ShimmerFrameLayout financialViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (financialViewSkeleton == null) {
        break missingId;
      }

      id = R.id.financial_view_skeleton_holder;
      LinearLayout financialViewSkeletonHolder = ViewBindings.findChildViewById(rootView, id);
      if (financialViewSkeletonHolder == null) {
        break missingId;
      }

      id = R.id.fl_dashboard_scores_updated;
      FrameLayout flDashboardScoresUpdated = ViewBindings.findChildViewById(rootView, id);
      if (flDashboardScoresUpdated == null) {
        break missingId;
      }

      id = R.id.fl_privacy_tools_inline;
      FrameLayout flPrivacyToolsInline = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacyToolsInline == null) {
        break missingId;
      }

      id = R.id.identity_monitoring_view;
      WLIdentityMonitoringView identityMonitoringView = ViewBindings.findChildViewById(rootView, id);
      if (identityMonitoringView == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_frame_credit_health;
      LinearLayout llDashboardFrameCreditHealth = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardFrameCreditHealth == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_frame_main;
      LinearLayout llDashboardFrameMain = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardFrameMain == null) {
        break missingId;
      }

      id = R.id.ll_ihs_dim;
      LinearLayout llIhsDim = ViewBindings.findChildViewById(rootView, id);
      if (llIhsDim == null) {
        break missingId;
      }

      id = R.id.lock_status_view;
      WLLockStatusView lockStatusView = ViewBindings.findChildViewById(rootView, id);
      if (lockStatusView == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.privacy_inline_icon;
      ImageView privacyInlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyInlineIcon == null) {
        break missingId;
      }

      id = R.id.privacy_tools_card_view;
      WLPrivacyToolsView privacyToolsCardView = ViewBindings.findChildViewById(rootView, id);
      if (privacyToolsCardView == null) {
        break missingId;
      }

      id = R.id.profile_completion_view;
      WLProfileCompletionView profileCompletionView = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionView == null) {
        break missingId;
      }

      // Unlike most ids in this layout, this one and shimmerFrameLayout2 are spelled the same as
      // their fields, so renaming the field alone does not change which view is found.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout2;
      ShimmerFrameLayout shimmerFrameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout2 == null) {
        break missingId;
      }

      id = R.id.shimmer_holder;
      LinearLayout shimmerHolder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHolder == null) {
        break missingId;
      }

      id = R.id.shimmer_holder2;
      LinearLayout shimmerHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHolder2 == null) {
        break missingId;
      }

      id = R.id.tb_dashboard;
      RelativeLayout tbDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDashboard == null) {
        break missingId;
      }

      id = R.id.txtv_credit_frequency;
      TextView txtvCreditFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtvCreditFrequency == null) {
        break missingId;
      }

      id = R.id.txtv_credit_summary;
      WLTextView txtvCreditSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtvCreditSummary == null) {
        break missingId;
      }

      id = R.id.txtv_dashboard_dismiss_scores_updated;
      TextView txtvDashboardDismissScoresUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtvDashboardDismissScoresUpdated == null) {
        break missingId;
      }

      // The layout must declare the app's DashboardProfileIconTextView, or a subclass of it, under
      // this id. A plain TextView there throws a ClassCastException on this line.
      id = R.id.txtv_dashboard_frame_toolbar;
      DashboardProfileIconTextView txtvDashboardFrameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtvDashboardFrameToolbar == null) {
        break missingId;
      }

      id = R.id.txtv_dashboard_scores_updated_body;
      TextView txtvDashboardScoresUpdatedBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvDashboardScoresUpdatedBody == null) {
        break missingId;
      }

      id = R.id.txtv_dashboard_scores_updated_header;
      TextView txtvDashboardScoresUpdatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtvDashboardScoresUpdatedHeader == null) {
        break missingId;
      }

      id = R.id.txtv_dim_view_summary;
      WLTextView txtvDimViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtvDimViewSummary == null) {
        break missingId;
      }

      id = R.id.txtv_eb_view_summary;
      WLTextView txtvEBViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtvEBViewSummary == null) {
        break missingId;
      }

      id = R.id.txtv_identity_monitoring;
      WLTextView txtvIdentityMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (txtvIdentityMonitoring == null) {
        break missingId;
      }

      id = R.id.txtv_ihs_view_summary;
      WLTextView txtvIhsViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtvIhsViewSummary == null) {
        break missingId;
      }

      id = R.id.txtv_lock_unlock_summary;
      WLTextView txtvLockUnlockSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtvLockUnlockSummary == null) {
        break missingId;
      }

      id = R.id.txtv_privacy;
      WLTextView txtvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtvPrivacy == null) {
        break missingId;
      }

      id = R.id.txtv_privacy_tools_inline;
      TextView txtvPrivacyToolsInline = ViewBindings.findChildViewById(rootView, id);
      if (txtvPrivacyToolsInline == null) {
        break missingId;
      }

      id = R.id.txtv_privacy_tools_learn_more;
      TextView txtvPrivacyToolsLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtvPrivacyToolsLearnMore == null) {
        break missingId;
      }

      id = R.id.txtv_profile_completion;
      WLTextView txtvProfileCompletion = ViewBindings.findChildViewById(rootView, id);
      if (txtvProfileCompletion == null) {
        break missingId;
      }

      // The last of 62 separate tree searches. Reaching the constructor call means every one of
      // them found a view, and repeating bind on the same tree repeats all of them.
      id = R.id.v_container_view_bottom;
      View vContainerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (vContainerViewBottom == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already stored in coordinatorLayout,
      // so the root and that field always refer to one view.
      return new DashboardFrameBinding((CoordinatorLayout) rootView, articlesView,
          cavIdentityMonitoring, clPrivacyToolsInlineMessage, coordinatorLayout, creditScoreView,
          csvCreditSummary, csvIdentityAlerts, csvIdentitySummary, csvLockUnlockSummary,
          csvPrivacySummary, csvPrivacyTools, csvProfileCompletionSummary, cvCreditHealth, cvDimView,
          cvDimViewSummary, cvEBView, cvEBViewSummary, cvEducationCenter, cvIdentityMonitoring,
          cvIhsView, cvIhsViewSummary, cvLockUnlock, cvPrivacy, cvProfileCompletion,
          dashboardHeaderView, dynamicHeaderSkeleton, dynamicHeaderSkeletonHolder, dynamicHeaderView,
          financialView, financialViewSkeleton, financialViewSkeletonHolder,
          flDashboardScoresUpdated, flPrivacyToolsInline, identityMonitoringView,
          llDashboardFrameCreditHealth, llDashboardFrameMain, llIhsDim, lockStatusView,
          nestedScrollview, privacyInlineIcon, privacyToolsCardView, profileCompletionView,
          shimmerFrameLayout, shimmerFrameLayout2, shimmerHolder, shimmerHolder2, tbDashboard,
          txtvCreditFrequency, txtvCreditSummary, txtvDashboardDismissScoresUpdated,
          txtvDashboardFrameToolbar, txtvDashboardScoresUpdatedBody, txtvDashboardScoresUpdatedHeader,
          txtvDimViewSummary, txtvEBViewSummary, txtvIdentityMonitoring, txtvIhsViewSummary,
          txtvLockUnlockSummary, txtvPrivacy, txtvPrivacyToolsInline, txtvPrivacyToolsLearnMore,
          txtvProfileCompletion, vContainerViewBottom);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads like the id in the layout and not like a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a checked exception, so code that
    // must survive a layout missing one of these views has to catch that type around inflate or
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
