/*
 * Ties the nine child views of the activity_enrollment_legal_doc layout, plus its root, to typed
 * fields so callers need no repeated view lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by resource id in a fixed order and constructs
 * the holder only once every child is found. If any child is missing, the lookup stops and a
 * NullPointerException names it, so a holder never exists with a null field.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;
import com.vellania.imc.webview.ImcWebView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Only bind creates instances, through the private constructor, and each holds nothing beyond the
 * view references captured at that moment.
 */
public final class ActivityEnrollmentLegalDocBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding contract requires; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImcProgressButton buttonEnrollmentlegaldocCta;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final FrameLayout framelayoutEnrollmentlegaldocLoadingoverlay;

  @NonNull
  public final LinearLayout linearlayoutEnrollmentlegaldocStatic;

  @NonNull
  public final MaterialProgressBar progressbarEnrollmentLoadingindicator;

  @NonNull
  public final ScrollView scrollviewEnrollmentlegaldocContentscrollview;

  @NonNull
  public final TextView textviewEnrollmentlegaldocBody;

  @NonNull
  public final TextView textviewEnrollmentlegaldocTitle;

  @NonNull
  public final ImcWebView webviewEnrollmentlegaldocWebview;

  private ActivityEnrollmentLegalDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImcProgressButton buttonEnrollmentlegaldocCta, @NonNull FrameLayout closeContainer,
      @NonNull FrameLayout framelayoutEnrollmentlegaldocLoadingoverlay,
      @NonNull LinearLayout linearlayoutEnrollmentlegaldocStatic,
      @NonNull MaterialProgressBar progressbarEnrollmentLoadingindicator,
      @NonNull ScrollView scrollviewEnrollmentlegaldocContentscrollview,
      @NonNull TextView textviewEnrollmentlegaldocBody, @NonNull TextView textviewEnrollmentlegaldocTitle,
      @NonNull ImcWebView webviewEnrollmentlegaldocWebview) {
    this.rootView = rootView;
    this.buttonEnrollmentlegaldocCta = buttonEnrollmentlegaldocCta;
    this.closeContainer = closeContainer;
    this.framelayoutEnrollmentlegaldocLoadingoverlay = framelayoutEnrollmentlegaldocLoadingoverlay;
    this.linearlayoutEnrollmentlegaldocStatic = linearlayoutEnrollmentlegaldocStatic;
    this.progressbarEnrollmentLoadingindicator = progressbarEnrollmentLoadingindicator;
    this.scrollviewEnrollmentlegaldocContentscrollview = scrollviewEnrollmentlegaldocContentscrollview;
    this.textviewEnrollmentlegaldocBody = textviewEnrollmentlegaldocBody;
    this.textviewEnrollmentlegaldocTitle = textviewEnrollmentlegaldocTitle;
    this.webviewEnrollmentlegaldocWebview = webviewEnrollmentlegaldocWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_ attributes, and the caller must
   * add getRoot() to a window or view.
   */
  @NonNull
  public static ActivityEnrollmentLegalDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollmentLegalDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent; passing parent still lets layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.activity_enrollment_legal_doc, parent, false);
    // Attaching happens by hand after inflation, so attachToParent set to true needs a non-null
    // parent, or this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one made by inflate; rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityEnrollmentLegalDocBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, which reports the
    // id set last; success returns from inside, so reaching the end always means a view was
    // missing.
    missingId: {
      // Lookups run in this order, so if both the button and the web view were absent, only
      // button_enrollmentlegaldoc_cta would be named.
      id = R.id.button_enrollmentlegaldoc_cta;
      ImcProgressButton buttonEnrollmentlegaldocCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnrollmentlegaldocCta == null) {
        break missingId;
      }

      id = R.id.close_container;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.framelayout_enrollmentlegaldoc_loadingoverlay;
      FrameLayout framelayoutEnrollmentlegaldocLoadingoverlay = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutEnrollmentlegaldocLoadingoverlay == null) {
        break missingId;
      }

      id = R.id.linearlayout_enrollmentlegaldoc_static;
      LinearLayout linearlayoutEnrollmentlegaldocStatic = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutEnrollmentlegaldocStatic == null) {
        break missingId;
      }

      id = R.id.progressbar_enrollment_loadingindicator;
      MaterialProgressBar progressbarEnrollmentLoadingindicator = ViewBindings.findChildViewById(rootView, id);
      if (progressbarEnrollmentLoadingindicator == null) {
        break missingId;
      }

      id = R.id.scrollview_enrollmentlegaldoc_contentscrollview;
      ScrollView scrollviewEnrollmentlegaldocContentscrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewEnrollmentlegaldocContentscrollview == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentlegaldoc_body;
      TextView textviewEnrollmentlegaldocBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentlegaldocBody == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentlegaldoc_title;
      TextView textviewEnrollmentlegaldocTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentlegaldocTitle == null) {
        break missingId;
      }

      id = R.id.webview_enrollmentlegaldoc_webview;
      ImcWebView webviewEnrollmentlegaldocWebview = ViewBindings.findChildViewById(rootView, id);
      if (webviewEnrollmentlegaldocWebview == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, which is what makes every @NonNull
      // field hold.
      return new ActivityEnrollmentLegalDocBinding((ConstraintLayout) rootView,
          buttonEnrollmentlegaldocCta, closeContainer, framelayoutEnrollmentlegaldocLoadingoverlay,
          linearlayoutEnrollmentlegaldocStatic, progressbarEnrollmentLoadingindicator,
          scrollviewEnrollmentlegaldocContentscrollview, textviewEnrollmentlegaldocBody,
          textviewEnrollmentlegaldocTitle, webviewEnrollmentlegaldocWebview);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry, e.g. one
    // ending in id/close_container if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
