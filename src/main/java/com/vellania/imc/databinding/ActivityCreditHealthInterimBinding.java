/*
 * Binds the credit health interim layout: a Toolbar, a NestedScrollView, a CardView, three
 * TextViews, three FrameLayouts, a LinearLayout and a RecyclerView, all under a ConstraintLayout
 * root. inflate builds the layout and hands its root to bind. bind checks all eleven children in
 * sequence and throws for the first missing one; otherwise it returns a holder of final
 * references.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

@SuppressWarnings("CanBeFinal")
public final class ActivityCreditHealthInterimBinding implements ViewBinding {
  /**
   * Root of the inflated tree, distinct from every child field; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreditHealthWeb;

  @NonNull
  public final CardView creditHealthCardview;

  @NonNull
  public final TextView creditHealthFaqSubtitle;

  @NonNull
  public final TextView creditHealthFaqTitle;

  /**
   * Declared as NestedScrollView; bind resolves it by R.id.cvHealthContainer.
   */
  @NonNull
  public final NestedScrollView cvHealthContainer;

  @NonNull
  public final FrameLayout faqTopDivider;

  @NonNull
  public final FrameLayout flCreditHealthInfoContainer;

  @NonNull
  public final FrameLayout flCreditHealthLoading;

  @NonNull
  public final LinearLayout llCreditHealthInterim;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; it only stores the reference.
   */
  @NonNull
  public final RecyclerView rvCreditHealthItems;

  @NonNull
  public final Toolbar tbCreditHealthInterim;

  @NonNull
  public static ActivityCreditHealthInterimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditHealthInterimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs inflation; the view is not attached here, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_credit_health_interim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes eleven child views plus the root; the parameter order mirrors the field order and the
   * arguments bind passes.
   */
  private ActivityCreditHealthInterimBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreditHealthWeb, @NonNull CardView creditHealthCardview,
      @NonNull TextView creditHealthFaqSubtitle, @NonNull TextView creditHealthFaqTitle,
      @NonNull NestedScrollView cvHealthContainer, @NonNull FrameLayout faqTopDivider,
      @NonNull FrameLayout flCreditHealthInfoContainer, @NonNull FrameLayout flCreditHealthLoading,
      @NonNull LinearLayout llCreditHealthInterim, @NonNull RecyclerView rvCreditHealthItems,
      @NonNull Toolbar tbCreditHealthInterim) {
    this.rootView = rootView;
    this.btnCreditHealthWeb = btnCreditHealthWeb;
    this.creditHealthCardview = creditHealthCardview;
    this.creditHealthFaqSubtitle = creditHealthFaqSubtitle;
    this.creditHealthFaqTitle = creditHealthFaqTitle;
    this.cvHealthContainer = cvHealthContainer;
    this.faqTopDivider = faqTopDivider;
    this.flCreditHealthInfoContainer = flCreditHealthInfoContainer;
    this.flCreditHealthLoading = flCreditHealthLoading;
    this.llCreditHealthInterim = llCreditHealthInterim;
    this.rvCreditHealthItems = rvCreditHealthItems;
    this.tbCreditHealthInterim = tbCreditHealthInterim;
  }

  @NonNull
  public static ActivityCreditHealthInterimBinding bind(@NonNull View rootView) {
    // Checks run in field order, so when both FAQ text views are missing only
    // credit_health_faq_subtitle is reported, because it is checked before
    // credit_health_faq_title.
    int id;
    missingId: {
      id = R.id.btnCreditHealthWeb;
      TextView btnCreditHealthWeb = ViewBindings.findChildViewById(rootView, R.id.btnCreditHealthWeb);
      if (btnCreditHealthWeb == null) {
        break missingId;
      }

      id = R.id.credit_health_cardview;
      CardView creditHealthCardview = ViewBindings.findChildViewById(rootView, R.id.credit_health_cardview);
      if (creditHealthCardview == null) {
        break missingId;
      }

      id = R.id.credit_health_faq_subtitle;
      TextView creditHealthFaqSubtitle = ViewBindings.findChildViewById(rootView, R.id.credit_health_faq_subtitle);
      if (creditHealthFaqSubtitle == null) {
        break missingId;
      }

      id = R.id.credit_health_faq_title;
      TextView creditHealthFaqTitle = ViewBindings.findChildViewById(rootView, R.id.credit_health_faq_title);
      if (creditHealthFaqTitle == null) {
        break missingId;
      }

      id = R.id.cvHealthContainer;
      NestedScrollView cvHealthContainer = ViewBindings.findChildViewById(rootView, R.id.cvHealthContainer);
      if (cvHealthContainer == null) {
        break missingId;
      }

      id = R.id.faqTopDivider;
      FrameLayout faqTopDivider = ViewBindings.findChildViewById(rootView, R.id.faqTopDivider);
      if (faqTopDivider == null) {
        break missingId;
      }

      // This lookup passes a literal integer id rather than an R.id constant; id is still set
      // first, so a missing view is reported through getResourceName like the others.
      id = 2131362335;
      FrameLayout flCreditHealthInfoContainer = ViewBindings.findChildViewById(rootView, 2131362335);
      if (flCreditHealthInfoContainer == null) {
        break missingId;
      }

      id = R.id.flCreditHealthLoading;
      FrameLayout flCreditHealthLoading = ViewBindings.findChildViewById(rootView, R.id.flCreditHealthLoading);
      if (flCreditHealthLoading == null) {
        break missingId;
      }

      id = R.id.llCreditHealthInterim;
      LinearLayout llCreditHealthInterim = ViewBindings.findChildViewById(rootView, R.id.llCreditHealthInterim);
      if (llCreditHealthInterim == null) {
        break missingId;
      }

      id = R.id.rvCreditHealthItems;
      RecyclerView rvCreditHealthItems = ViewBindings.findChildViewById(rootView, R.id.rvCreditHealthItems);
      if (rvCreditHealthItems == null) {
        break missingId;
      }

      id = R.id.tbCreditHealthInterim;
      Toolbar tbCreditHealthInterim = ViewBindings.findChildViewById(rootView, R.id.tbCreditHealthInterim);
      if (tbCreditHealthInterim == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityCreditHealthInterimBinding((ConstraintLayout) rootView,
          btnCreditHealthWeb, creditHealthCardview, creditHealthFaqSubtitle, creditHealthFaqTitle,
          cvHealthContainer, faqTopDivider, flCreditHealthInfoContainer, flCreditHealthLoading,
          llCreditHealthInterim, rvCreditHealthItems, tbCreditHealthInterim);
    }
    // The name is resolved only on failure, so a successful bind does no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
