/*
 * Holds typed references to the activity_profile layout: a CoordinatorLayout root and twenty-two
 * descendant views, so callers use fields instead of repeated id lookups. Either inflate overload
 * builds the layout and hands its root to bind. bind resolves each id in a fixed sequence, stops
 * at the first one it cannot find and throws a NullPointerException naming that id. Only when
 * every lookup succeeds does bind call the private constructor, and every field is final, so an
 * instance stays tied to the one view tree it was built from.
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

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.zalmeto.epswidgetlibrary.utils.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityProfileBinding implements ViewBinding {

  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, whose return type
   * narrows the ViewBinding contract to CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  /**
   * Typed as the external library's CircularProgressView, so the view under cpv_profile_act must
   * be that class or a subclass for bind to succeed.
   */
  public final CircularProgressView cpvProfileAct;

  public final FloatingActionButton fbProfileActivity;

  public final FrameLayout flProfileActCompletion;

  public final FrameLayout flProfileActLoading;

  public final ImageView imgvProfileActPrivacy;

  public final RelativeLayout legalProfileLayout;

  public final LinearLayout llProfileActivityTop;

  public final NestedScrollView nsvProfileAct;

  public final TextView profileSignOutText;

  public final RelativeLayout rlProfileActCompletion;

  public final RelativeLayout rlProfileActLeft;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
   */
  public final RecyclerView rvProfileItems;

  public final Toolbar tbProfileActivity;

  public final TextView tbProfileTitle;

  public final TextView txtvActAddMissing;

  public final TextView txtvActDismiss;

  public final TextView txtvActPct;

  public final TextView txtvActTitle;

  public final TextView txtvPrivacyLegal;

  public final TextView txtvProfileActName;

  public final TextView txtvProfileActPlan;

  public final TextView txtvProfileActVersion;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The arguments are stored without further checks, in the order bind passes them.
   * Adding a view means changing the parameter list, the assignments and the call in bind
   * together.
   */
  private ActivityProfileBinding(CoordinatorLayout rootView, CircularProgressView cpvProfileAct,
      FloatingActionButton fbProfileActivity, FrameLayout flProfileActCompletion,
      FrameLayout flProfileActLoading, ImageView imgvProfileActPrivacy,
      RelativeLayout legalProfileLayout, LinearLayout llProfileActivityTop,
      NestedScrollView nsvProfileAct, TextView profileSignOutText,
      RelativeLayout rlProfileActCompletion, RelativeLayout rlProfileActLeft,
      RecyclerView rvProfileItems, Toolbar tbProfileActivity, TextView tbProfileTitle,
      TextView txtvActAddMissing, TextView txtvActDismiss, TextView txtvActPct,
      TextView txtvActTitle, TextView txtvPrivacyLegal, TextView txtvProfileActName,
      TextView txtvProfileActPlan, TextView txtvProfileActVersion) {
    this.rootView = rootView;
    this.cpvProfileAct = cpvProfileAct;
    this.fbProfileActivity = fbProfileActivity;
    this.flProfileActCompletion = flProfileActCompletion;
    this.flProfileActLoading = flProfileActLoading;
    this.imgvProfileActPrivacy = imgvProfileActPrivacy;
    this.legalProfileLayout = legalProfileLayout;
    this.llProfileActivityTop = llProfileActivityTop;
    this.nsvProfileAct = nsvProfileAct;
    this.profileSignOutText = profileSignOutText;
    this.rlProfileActCompletion = rlProfileActCompletion;
    this.rlProfileActLeft = rlProfileActLeft;
    this.rvProfileItems = rvProfileItems;
    this.tbProfileActivity = tbProfileActivity;
    this.tbProfileTitle = tbProfileTitle;
    this.txtvActAddMissing = txtvActAddMissing;
    this.txtvActDismiss = txtvActDismiss;
    this.txtvActPct = txtvActPct;
    this.txtvActTitle = txtvActTitle;
    this.txtvPrivacyLegal = txtvPrivacyLegal;
    this.txtvProfileActName = txtvProfileActName;
    this.txtvProfileActPlan = txtvProfileActPlan;
    this.txtvProfileActVersion = txtvProfileActVersion;
  }

  @Override
  public CoordinatorLayout getRoot() {
    // Returns the root captured at bind time, already cast; repeated calls give the same instance.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true and a null parent, addView
   * throws a NullPointerException after inflation has already happened.
   */
  public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root, not parent, as the view that reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a tree inflated elsewhere. rootView must be a CoordinatorLayout whose descendants
   * carry every id below; the cast to that type runs only after all lookups pass.
   */
  public static ActivityProfileBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name below.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the failing view, skipping
    // the constructor call and falling through to the throw. Example: if tb_profile_activity is
    // absent, the first twelve checks pass, id ends as R.id.tb_profile_activity, and the message
    // names that resource.
    missingId: {
      id = R.id.cpv_profile_act;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // on no match. The assignment casts the result, so a view of another class under this id
      // fails with a ClassCastException instead of a null.
      CircularProgressView cpvProfileAct = ViewBindings.findChildViewById(rootView, id);
      if (cpvProfileAct == null) {
        break missingId;
      }

      id = R.id.fb_profile_activity;
      FloatingActionButton fbProfileActivity = ViewBindings.findChildViewById(rootView, id);
      if (fbProfileActivity == null) {
        break missingId;
      }

      id = R.id.fl_profile_act_completion;
      FrameLayout flProfileActCompletion = ViewBindings.findChildViewById(rootView, id);
      if (flProfileActCompletion == null) {
        break missingId;
      }

      id = R.id.fl_profile_act_loading;
      FrameLayout flProfileActLoading = ViewBindings.findChildViewById(rootView, id);
      if (flProfileActLoading == null) {
        break missingId;
      }

      id = R.id.imgv_profile_act_privacy;
      ImageView imgvProfileActPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgvProfileActPrivacy == null) {
        break missingId;
      }

      id = R.id.legal_profile_layout;
      RelativeLayout legalProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalProfileLayout == null) {
        break missingId;
      }

      id = R.id.ll_profile_activity_top;
      LinearLayout llProfileActivityTop = ViewBindings.findChildViewById(rootView, id);
      if (llProfileActivityTop == null) {
        break missingId;
      }

      id = R.id.nsv_profile_act;
      NestedScrollView nsvProfileAct = ViewBindings.findChildViewById(rootView, id);
      if (nsvProfileAct == null) {
        break missingId;
      }

      id = R.id.profile_sign_out_text;
      TextView profileSignOutText = ViewBindings.findChildViewById(rootView, id);
      if (profileSignOutText == null) {
        break missingId;
      }

      id = R.id.rl_profile_act_completion;
      RelativeLayout rlProfileActCompletion = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileActCompletion == null) {
        break missingId;
      }

      id = R.id.rl_profile_act_left;
      RelativeLayout rlProfileActLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileActLeft == null) {
        break missingId;
      }

      id = R.id.rv_profile_items;
      RecyclerView rvProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileItems == null) {
        break missingId;
      }

      id = R.id.tb_profile_activity;
      Toolbar tbProfileActivity = ViewBindings.findChildViewById(rootView, id);
      if (tbProfileActivity == null) {
        break missingId;
      }

      id = R.id.tb_profile_title;
      TextView tbProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbProfileTitle == null) {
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

      id = R.id.txtv_privacy_legal;
      TextView txtvPrivacyLegal = ViewBindings.findChildViewById(rootView, id);
      if (txtvPrivacyLegal == null) {
        break missingId;
      }

      id = R.id.txtv_profile_act_name;
      TextView txtvProfileActName = ViewBindings.findChildViewById(rootView, id);
      if (txtvProfileActName == null) {
        break missingId;
      }

      id = R.id.txtv_profile_act_plan;
      TextView txtvProfileActPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtvProfileActPlan == null) {
        break missingId;
      }

      id = R.id.txtv_profile_act_version;
      TextView txtvProfileActVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtvProfileActVersion == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, cpvProfileAct,
          fbProfileActivity, flProfileActCompletion, flProfileActLoading, imgvProfileActPrivacy,
          legalProfileLayout, llProfileActivityTop, nsvProfileAct, profileSignOutText,
          rlProfileActCompletion, rlProfileActLeft, rvProfileItems, tbProfileActivity,
          tbProfileTitle, txtvActAddMissing, txtvActDismiss, txtvActPct, txtvActTitle,
          txtvPrivacyLegal, txtvProfileActName, txtvProfileActPlan, txtvProfileActVersion);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time rather than at the first use of its field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
