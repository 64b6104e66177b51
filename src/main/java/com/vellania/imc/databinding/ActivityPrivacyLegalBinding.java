/*
 * Gives typed access to the ten required views of R.layout.activity_privacy_legal, under a
 * ConstraintLayout root. Both inflate methods create the hierarchy and pass its root to bind,
 * which can also be called directly on an already inflated root. bind looks up each child in turn,
 * recording each id before the search, and builds the holder only if none is missing. At the first
 * missing view it throws a NullPointerException naming that id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityPrivacyLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by searching the root's children, so it is a view inside the root and
   * distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clPrivacyLegal;

  @NonNull
  public final FrameLayout flDocumentFragment;

  @NonNull
  public final FrameLayout flPrivacyLegalLoading;

  @NonNull
  public final ImageView imgvPrivacyPolicy;

  @NonNull
  public final ImageView imgvTermsOfUse;

  @NonNull
  public final FrameLayout privacyLegalDivider;

  @NonNull
  public final Toolbar tbPrivacyLegal;

  @NonNull
  public final TextView tbPrivacyLegalTitle;

  @NonNull
  public final TextView txtvPrivacyPolicy;

  @NonNull
  public final TextView txtvTermsOfUse;

  /**
   * Private; bind is the only caller, and it passes only references it has checked as non-null.
   */
  private ActivityPrivacyLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrivacyLegal, @NonNull FrameLayout flDocumentFragment,
      @NonNull FrameLayout flPrivacyLegalLoading, @NonNull ImageView imgvPrivacyPolicy,
      @NonNull ImageView imgvTermsOfUse, @NonNull FrameLayout privacyLegalDivider,
      @NonNull Toolbar tbPrivacyLegal, @NonNull TextView tbPrivacyLegalTitle,
      @NonNull TextView txtvPrivacyPolicy, @NonNull TextView txtvTermsOfUse) {
    this.rootView = rootView;
    this.clPrivacyLegal = clPrivacyLegal;
    this.flDocumentFragment = flDocumentFragment;
    this.flPrivacyLegalLoading = flPrivacyLegalLoading;
    this.imgvPrivacyPolicy = imgvPrivacyPolicy;
    this.imgvTermsOfUse = imgvTermsOfUse;
    this.privacyLegalDivider = privacyLegalDivider;
    this.tbPrivacyLegal = tbPrivacyLegal;
    this.tbPrivacyLegalTitle = tbPrivacyLegalTitle;
    this.txtvPrivacyPolicy = txtvPrivacyPolicy;
    this.txtvTermsOfUse = txtvTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root. With true it would
    // return the parent, and bind would search the wrong view. If attachToParent is set, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_privacy_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyLegalBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup assigns id first and then breaks out of this block if the view is null. For
    // example, if only the divider is missing, checks one to five pass and the sixth breaks with
    // id = R.id.privacy_legal_divider.
    missingId: {
      id = R.id.cl_privacy_legal;
      ConstraintLayout clPrivacyLegal = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyLegal == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others here, and must match the layout entry
      // exactly for the lookup to succeed.
      id = R.id.flDocumentFragment;
      FrameLayout flDocumentFragment = ViewBindings.findChildViewById(rootView, id);
      if (flDocumentFragment == null) {
        break missingId;
      }

      id = R.id.fl_privacy_legal_loading;
      FrameLayout flPrivacyLegalLoading = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacyLegalLoading == null) {
        break missingId;
      }

      id = R.id.imgv_privacy_policy;
      ImageView imgvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imgv_terms_of_use;
      ImageView imgvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (imgvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.privacy_legal_divider;
      FrameLayout privacyLegalDivider = ViewBindings.findChildViewById(rootView, id);
      if (privacyLegalDivider == null) {
        break missingId;
      }

      id = R.id.tb_privacy_legal;
      Toolbar tbPrivacyLegal = ViewBindings.findChildViewById(rootView, id);
      if (tbPrivacyLegal == null) {
        break missingId;
      }

      id = R.id.tb_privacy_legal_title;
      TextView tbPrivacyLegalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbPrivacyLegalTitle == null) {
        break missingId;
      }

      id = R.id.txtv_privacy_policy;
      TextView txtvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtv_terms_of_use;
      TextView txtvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (txtvTermsOfUse == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast to ConstraintLayout throws if the
      // root has another type.
      return new ActivityPrivacyLegalBinding((ConstraintLayout) rootView, clPrivacyLegal,
          flDocumentFragment, flPrivacyLegalLoading, imgvPrivacyPolicy, imgvTermsOfUse,
          privacyLegalDivider, tbPrivacyLegal, tbPrivacyLegalTitle, txtvPrivacyPolicy,
          txtvTermsOfUse);
    }
    // Gives the readable resource name of the id whose lookup failed, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
