/*
 * Gives typed, non-null references to the views of the activity_modified_monitored_info layout.
 * Both inflate overloads inflate the layout, can attach it to a parent, and hand the root to bind.
 * bind can also be called directly on a tree that is already inflated. bind looks up 26 child
 * views by id in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws, naming the first missing id. All fields are final and set once in the private
 * constructor, so a binding never changes after it is built.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.zalmeto.epswidgetlibrary.utils.CircularProgressView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot;
 * everything else is read from the public fields.
 */
public final class ActivityModifiedMonitoredInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts its argument to ConstraintLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field stays non-null for the life of the binding, because bind never calls the
   * constructor while any lookup has returned null.
   */
  @NonNull
  public final CircularProgressView cpvModifiedMonitoredInfoAct;

  @NonNull
  public final FrameLayout flModifiedMonitoredInfoActCompletion;

  @NonNull
  public final FrameLayout flModifiedMonitoredInfoLoading;

  @NonNull
  public final FrameLayout flMonitoredElement;

  @NonNull
  public final LinearLayout llFinancialMonitoring;

  @NonNull
  public final LinearLayout llIdentityMonitoring;

  @NonNull
  public final LinearLayout llSocialMediaMonitoring;

  @NonNull
  public final NestedScrollView modifiedMonitoredInfoScrollView;

  @NonNull
  public final FrameLayout monitoredInfoContainer;

  @NonNull
  public final RelativeLayout rlModifiedMonitoredInfoActCompletion;

  @NonNull
  public final RelativeLayout rlModifiedMonitoredInfoActLeft;

  /**
   * These three lists are only looked up here; the binding sets no adapter or layout manager on
   * them, so the caller has to.
   */
  @NonNull
  public final RecyclerView rvModifiedFinancialItems;

  @NonNull
  public final RecyclerView rvModifiedIdentityItems;

  @NonNull
  public final RecyclerView rvModifiedSocialItems;

  @NonNull
  public final Toolbar tbModifiedMonitoredInfoAct;

  @NonNull
  public final TextView txtvActAddMissing;

  @NonNull
  public final TextView txtvActDismiss;

  @NonNull
  public final TextView txtvActPct;

  @NonNull
  public final TextView txtvActTitle;

  @NonNull
  public final TextView txtvAddingPersonalInfoMonitored;

  @NonNull
  public final TextView txtvFinancialMonitored;

  @NonNull
  public final TextView txtvIdentityMonitored;

  @NonNull
  public final TextView txtvLinkingBankMonitored;

  @NonNull
  public final TextView txtvSocialMediaMonitored;

  @NonNull
  public final TextView txtvSocialMediaText;

  @NonNull
  public final TextView txtvTbModifiedMonitoredInfo;

  /**
   * Private so that instances come only from bind, which ensures every argument was found inside
   * the same tree as rootView.
   */
  private ActivityModifiedMonitoredInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView cpvModifiedMonitoredInfoAct,
      @NonNull FrameLayout flModifiedMonitoredInfoActCompletion,
      @NonNull FrameLayout flModifiedMonitoredInfoLoading,
      @NonNull FrameLayout flMonitoredElement, @NonNull LinearLayout llFinancialMonitoring,
      @NonNull LinearLayout llIdentityMonitoring, @NonNull LinearLayout llSocialMediaMonitoring,
      @NonNull NestedScrollView modifiedMonitoredInfoScrollView,
      @NonNull FrameLayout monitoredInfoContainer,
      @NonNull RelativeLayout rlModifiedMonitoredInfoActCompletion,
      @NonNull RelativeLayout rlModifiedMonitoredInfoActLeft,
      @NonNull RecyclerView rvModifiedFinancialItems, @NonNull RecyclerView rvModifiedIdentityItems,
      @NonNull RecyclerView rvModifiedSocialItems, @NonNull Toolbar tbModifiedMonitoredInfoAct,
      @NonNull TextView txtvActAddMissing, @NonNull TextView txtvActDismiss,
      @NonNull TextView txtvActPct, @NonNull TextView txtvActTitle,
      @NonNull TextView txtvAddingPersonalInfoMonitored, @NonNull TextView txtvFinancialMonitored,
      @NonNull TextView txtvIdentityMonitored, @NonNull TextView txtvLinkingBankMonitored,
      @NonNull TextView txtvSocialMediaMonitored, @NonNull TextView txtvSocialMediaText,
      @NonNull TextView txtvTbModifiedMonitoredInfo) {
    this.rootView = rootView;
    this.cpvModifiedMonitoredInfoAct = cpvModifiedMonitoredInfoAct;
    this.flModifiedMonitoredInfoActCompletion = flModifiedMonitoredInfoActCompletion;
    this.flModifiedMonitoredInfoLoading = flModifiedMonitoredInfoLoading;
    this.flMonitoredElement = flMonitoredElement;
    this.llFinancialMonitoring = llFinancialMonitoring;
    this.llIdentityMonitoring = llIdentityMonitoring;
    this.llSocialMediaMonitoring = llSocialMediaMonitoring;
    this.modifiedMonitoredInfoScrollView = modifiedMonitoredInfoScrollView;
    this.monitoredInfoContainer = monitoredInfoContainer;
    this.rlModifiedMonitoredInfoActCompletion = rlModifiedMonitoredInfoActCompletion;
    this.rlModifiedMonitoredInfoActLeft = rlModifiedMonitoredInfoActLeft;
    this.rvModifiedFinancialItems = rvModifiedFinancialItems;
    this.rvModifiedIdentityItems = rvModifiedIdentityItems;
    this.rvModifiedSocialItems = rvModifiedSocialItems;
    this.tbModifiedMonitoredInfoAct = tbModifiedMonitoredInfoAct;
    this.txtvActAddMissing = txtvActAddMissing;
    this.txtvActDismiss = txtvActDismiss;
    this.txtvActPct = txtvActPct;
    this.txtvActTitle = txtvActTitle;
    this.txtvAddingPersonalInfoMonitored = txtvAddingPersonalInfoMonitored;
    this.txtvFinancialMonitored = txtvFinancialMonitored;
    this.txtvIdentityMonitored = txtvIdentityMonitored;
    this.txtvLinkingBankMonitored = txtvLinkingBankMonitored;
    this.txtvSocialMediaMonitored = txtvSocialMediaMonitored;
    this.txtvSocialMediaText = txtvSocialMediaText;
    this.txtvTbModifiedMonitoredInfo = txtvTbModifiedMonitoredInfo;
  }

  /**
   * Returns exactly the view given to bind, typed as ConstraintLayout, so no cast is needed to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a container and is attached
   * nowhere, so the caller decides where it goes.
   */
  @NonNull
  public static ActivityModifiedMonitoredInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityModifiedMonitoredInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while a given parent is
    // still used to build the root's layout params; attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_modified_monitored_info, parent, false);
    // Attachment happens before bind, so if bind throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all 26 ids below it. A root that
   * holds them all but is another type fails with ClassCastException at the final cast, and a root
   * that is not a ViewGroup reports the first id as missing.
   */
  @NonNull
  public static ActivityModifiedMonitoredInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss: if the progress view exists but
      // fl_modified_monitored_info_act_completion does not, the exception names that id and the 24
      // later ids are never searched.
      id = R.id.cpv_modified_monitored_info_act;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its generic result is cast to the variable's type here, so a view with a matching id but a
      // different class throws ClassCastException instead of being reported missing.
      CircularProgressView cpvModifiedMonitoredInfoAct = ViewBindings.findChildViewById(rootView, id);
      if (cpvModifiedMonitoredInfoAct == null) {
        break missingId;
      }

      id = R.id.fl_modified_monitored_info_act_completion;
      FrameLayout flModifiedMonitoredInfoActCompletion = ViewBindings.findChildViewById(rootView, id);
      if (flModifiedMonitoredInfoActCompletion == null) {
        break missingId;
      }

      id = R.id.fl_modified_monitored_info_loading;
      FrameLayout flModifiedMonitoredInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (flModifiedMonitoredInfoLoading == null) {
        break missingId;
      }

      id = R.id.flMonitoredElement;
      FrameLayout flMonitoredElement = ViewBindings.findChildViewById(rootView, id);
      if (flMonitoredElement == null) {
        break missingId;
      }

      id = R.id.ll_financial_monitoring;
      LinearLayout llFinancialMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (llFinancialMonitoring == null) {
        break missingId;
      }

      id = R.id.ll_identity_monitoring;
      LinearLayout llIdentityMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (llIdentityMonitoring == null) {
        break missingId;
      }

      id = R.id.ll_social_media_monitoring;
      LinearLayout llSocialMediaMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (llSocialMediaMonitoring == null) {
        break missingId;
      }

      id = R.id.modified_monitored_info_scroll_view;
      NestedScrollView modifiedMonitoredInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (modifiedMonitoredInfoScrollView == null) {
        break missingId;
      }

      id = R.id.monitored_info_container;
      FrameLayout monitoredInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (monitoredInfoContainer == null) {
        break missingId;
      }

      id = R.id.rl_modified_monitored_info_act_completion;
      RelativeLayout rlModifiedMonitoredInfoActCompletion = ViewBindings.findChildViewById(rootView, id);
      if (rlModifiedMonitoredInfoActCompletion == null) {
        break missingId;
      }

      id = R.id.rl_modified_monitored_info_act_left;
      RelativeLayout rlModifiedMonitoredInfoActLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlModifiedMonitoredInfoActLeft == null) {
        break missingId;
      }

      id = R.id.rv_modified_financial_items;
      RecyclerView rvModifiedFinancialItems = ViewBindings.findChildViewById(rootView, id);
      if (rvModifiedFinancialItems == null) {
        break missingId;
      }

      id = R.id.rv_modified_identity_items;
      RecyclerView rvModifiedIdentityItems = ViewBindings.findChildViewById(rootView, id);
      if (rvModifiedIdentityItems == null) {
        break missingId;
      }

      id = R.id.rv_modified_social_items;
      RecyclerView rvModifiedSocialItems = ViewBindings.findChildViewById(rootView, id);
      if (rvModifiedSocialItems == null) {
        break missingId;
      }

      id = R.id.tb_modified_monitored_info_act;
      Toolbar tbModifiedMonitoredInfoAct = ViewBindings.findChildViewById(rootView, id);
      if (tbModifiedMonitoredInfoAct == null) {
        break missingId;
      }

      id = R.id.txtv_act_add_missing;
      TextView txtvActAddMissing = ViewBindings.findChildViewById(rootView, id);
      if (txtvActAddMissing == null) {
        break missingId;
      }

      id = R.id.txtv_act_dismiss;
      TextView txtvActDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtvActDismiss == null) {
        break missingId;
      }

      id = R.id.txtv_act_pct;
      TextView txtvActPct = ViewBindings.findChildViewById(rootView, id);
      if (txtvActPct == null) {
        break missingId;
      }

      id = R.id.txtv_act_title;
      TextView txtvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvActTitle == null) {
        break missingId;
      }

      id = R.id.txtv_adding_personal_info_monitored;
      TextView txtvAddingPersonalInfoMonitored = ViewBindings.findChildViewById(rootView, id);
      if (txtvAddingPersonalInfoMonitored == null) {
        break missingId;
      }

      id = R.id.txtv_financial_monitored;
      TextView txtvFinancialMonitored = ViewBindings.findChildViewById(rootView, id);
      if (txtvFinancialMonitored == null) {
        break missingId;
      }

      id = R.id.txtv_identity_monitored;
      TextView txtvIdentityMonitored = ViewBindings.findChildViewById(rootView, id);
      if (txtvIdentityMonitored == null) {
        break missingId;
      }

      id = R.id.txtv_linking_bank_monitored;
      TextView txtvLinkingBankMonitored = ViewBindings.findChildViewById(rootView, id);
      if (txtvLinkingBankMonitored == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_monitored;
      TextView txtvSocialMediaMonitored = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaMonitored == null) {
        break missingId;
      }

      id = R.id.txtv_social_media_text;
      TextView txtvSocialMediaText = ViewBindings.findChildViewById(rootView, id);
      if (txtvSocialMediaText == null) {
        break missingId;
      }

      id = R.id.txtv_tb_modified_monitored_info;
      TextView txtvTbModifiedMonitoredInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtvTbModifiedMonitoredInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (four
      // FrameLayouts counting monitoredInfoContainer, three RecyclerViews, eleven TextViews), so a
      // swap would still compile but wire fields to the wrong views.
      return new ActivityModifiedMonitoredInfoBinding((ConstraintLayout) rootView,
          cpvModifiedMonitoredInfoAct, flModifiedMonitoredInfoActCompletion,
          flModifiedMonitoredInfoLoading, flMonitoredElement, llFinancialMonitoring,
          llIdentityMonitoring, llSocialMediaMonitoring, modifiedMonitoredInfoScrollView,
          monitoredInfoContainer, rlModifiedMonitoredInfoActCompletion,
          rlModifiedMonitoredInfoActLeft, rvModifiedFinancialItems, rvModifiedIdentityItems,
          rvModifiedSocialItems, tbModifiedMonitoredInfoAct, txtvActAddMissing, txtvActDismiss,
          txtvActPct, txtvActTitle, txtvAddingPersonalInfoMonitored, txtvFinancialMonitored,
          txtvIdentityMonitored, txtvLinkingBankMonitored, txtvSocialMediaMonitored,
          txtvSocialMediaText, txtvTbModifiedMonitoredInfo);
    }
    // Reached only through a break, so id holds the first missing resource id; getResourceName
    // expands it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind itself, so both inflate overloads pass it on to their caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
