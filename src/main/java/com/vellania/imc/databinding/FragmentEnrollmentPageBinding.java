/*
 * Binds the main enrollment page layout to typed view references. The inflate methods create the
 * view tree from the layout resource and pass its root to bind. bind checks ten required children
 * in a fixed order and, only when every one is present, stores them through the private
 * constructor; otherwise it throws, naming the first one absent. Since all fields are final and
 * set once, a binding stays tied to the tree it was built from. Callers obtain an instance from
 * inflate or bind before using its fields or getRoot.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentEnrollmentPageBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view has to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout elevatedLayoutEnrollmentCta;

  public final LinearLayout linearlayoutEnrollmentpageFormcontainer;

  public final LinearLayout llEnrollmentpageMarketingContainer;

  public final LinearLayout llEnrollmentpageMiddleContainer;

  /**
   * Uses the app's own progress button type, so the view under this ID must be that widget or a
   * subclass.
   */
  public final ImcProgressButton progressbuttonEnrollmentpageCta;

  public final TextView textviewEnrollmentpageHandholding;

  public final TextView textviewEnrollmentpageSubtitle;

  public final TextView textviewEnrollmentpageTitle;

  public final TextView txtvEnrollmentpageHelpText;

  /**
   * Typed as a plain View, so the view under this ID may be of any kind and the lookup can fail
   * only by being absent.
   */
  public final View vEnrollmentpageLine;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private FragmentEnrollmentPageBinding(ConstraintLayout rootView,
      FrameLayout elevatedLayoutEnrollmentCta,
      LinearLayout linearlayoutEnrollmentpageFormcontainer,
      LinearLayout llEnrollmentpageMarketingContainer,
      LinearLayout llEnrollmentpageMiddleContainer,
      ImcProgressButton progressbuttonEnrollmentpageCta,
      TextView textviewEnrollmentpageHandholding,
      TextView textviewEnrollmentpageSubtitle,
      TextView textviewEnrollmentpageTitle, TextView txtvEnrollmentpageHelpText,
      View vEnrollmentpageLine) {
    this.rootView = rootView;
    this.elevatedLayoutEnrollmentCta = elevatedLayoutEnrollmentCta;
    this.linearlayoutEnrollmentpageFormcontainer = linearlayoutEnrollmentpageFormcontainer;
    this.llEnrollmentpageMarketingContainer = llEnrollmentpageMarketingContainer;
    this.llEnrollmentpageMiddleContainer = llEnrollmentpageMiddleContainer;
    this.progressbuttonEnrollmentpageCta = progressbuttonEnrollmentpageCta;
    this.textviewEnrollmentpageHandholding = textviewEnrollmentpageHandholding;
    this.textviewEnrollmentpageSubtitle = textviewEnrollmentpageSubtitle;
    this.textviewEnrollmentpageTitle = textviewEnrollmentpageTitle;
    this.txtvEnrollmentpageHelpText = txtvEnrollmentpageHelpText;
    this.vEnrollmentpageLine = vEnrollmentpageLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is neither given layout parameters nor attached.
   */
  public static FragmentEnrollmentPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEnrollmentPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; a given parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_enrollment_page, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEnrollmentPageBinding bind(View rootView) {
    // Assigned before each lookup, so after a break it identifies the view that was missing.
    int id;
    // The first failed lookup breaks out of this block, which skips the constructor and reaches
    // the throw.
    missingId: {
      id = R.id.elevated_layout_enrollment_cta;
      // The lookup is generic and casts its result, so a view with this ID of another type throws
      // ClassCastException rather than yielding null.
      FrameLayout elevatedLayoutEnrollmentCta = ViewBindings.findChildViewById(rootView, id);
      if (elevatedLayoutEnrollmentCta == null) {
        break missingId;
      }

      id = R.id.linearlayout_enrollmentpage_formcontainer;
      LinearLayout linearlayoutEnrollmentpageFormcontainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutEnrollmentpageFormcontainer == null) {
        break missingId;
      }

      id = R.id.ll_enrollmentpage_marketing_container;
      LinearLayout llEnrollmentpageMarketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollmentpageMarketingContainer == null) {
        break missingId;
      }

      id = R.id.ll_enrollmentpage_middle_container;
      LinearLayout llEnrollmentpageMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollmentpageMiddleContainer == null) {
        break missingId;
      }

      id = R.id.progressbutton_enrollmentpage_cta;
      ImcProgressButton progressbuttonEnrollmentpageCta = ViewBindings.findChildViewById(rootView, id);
      if (progressbuttonEnrollmentpageCta == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentpage_handholding;
      TextView textviewEnrollmentpageHandholding = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentpageHandholding == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentpage_subtitle;
      TextView textviewEnrollmentpageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentpageSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentpage_title;
      TextView textviewEnrollmentpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentpageTitle == null) {
        break missingId;
      }

      id = R.id.txtv_enrollmentpage_help_text;
      TextView txtvEnrollmentpageHelpText = ViewBindings.findChildViewById(rootView, id);
      if (txtvEnrollmentpageHelpText == null) {
        break missingId;
      }

      id = R.id.v_enrollmentpage_line;
      // Accepts any view with this ID, because the declared type is View.
      View vEnrollmentpageLine = ViewBindings.findChildViewById(rootView, id);
      if (vEnrollmentpageLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so no field of a built binding is null.
      return new FragmentEnrollmentPageBinding((ConstraintLayout) rootView,
          elevatedLayoutEnrollmentCta, linearlayoutEnrollmentpageFormcontainer,
          llEnrollmentpageMarketingContainer, llEnrollmentpageMiddleContainer,
          progressbuttonEnrollmentpageCta, textviewEnrollmentpageHandholding,
          textviewEnrollmentpageSubtitle, textviewEnrollmentpageTitle, txtvEnrollmentpageHelpText,
          vEnrollmentpageLine);
    }
    // For example, if ll_enrollmentpage_middle_container is missing, three lookups pass, the
    // fourth breaks, and the message ends with package:id/ll_enrollmentpage_middle_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
