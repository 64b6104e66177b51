/*
 * Binds the fragment_enrollment_submit_error_page layout to typed fields. inflate builds the view
 * tree from the resource and passes its root to bind, which looks up five required descendants and
 * builds the binding only when all exist. The fragment uses getRoot, a ConstraintLayout, as its
 * content view, and uses the fields to reach the title and subtitle text views, the logo image,
 * the ImcProgressButton and the bottom FrameLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentEnrollmentSubmitErrorPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainerEnrollmenterrorpage;

  @NonNull
  public final ImageView imageviewEnrollmenterrorpageErrorlogo;

  @NonNull
  public final ImcProgressButton progressbuttonEnrollmenterrorpageCta;

  @NonNull
  public final TextView textviewEnrollmenterrorpageSubtitle;

  @NonNull
  public final TextView textviewEnrollmenterrorpageTitle;

  /**
   * Private constructor; bind is the only path in and passes each view only after a null check.
   */
  private FragmentEnrollmentSubmitErrorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainerEnrollmenterrorpage,
      @NonNull ImageView imageviewEnrollmenterrorpageErrorlogo,
      @NonNull ImcProgressButton progressbuttonEnrollmenterrorpageCta,
      @NonNull TextView textviewEnrollmenterrorpageSubtitle,
      @NonNull TextView textviewEnrollmenterrorpageTitle) {
    this.rootView = rootView;
    this.bottomContainerEnrollmenterrorpage = bottomContainerEnrollmenterrorpage;
    this.imageviewEnrollmenterrorpageErrorlogo = imageviewEnrollmenterrorpageErrorlogo;
    this.progressbuttonEnrollmenterrorpageCta = progressbuttonEnrollmenterrorpageCta;
    this.textviewEnrollmenterrorpageSubtitle = textviewEnrollmenterrorpageSubtitle;
    this.textviewEnrollmenterrorpageTitle = textviewEnrollmenterrorpageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentSubmitErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers without a container; equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentSubmitErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because an attached inflate would
    // return parent and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.fragment_enrollment_submit_error_page, parent, false);
    if (attachToParent) {
      // Adds the root explicitly; this needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentSubmitErrorPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each null lookup breaks out of this labelled block to the code after it, so success leaves
    // through the return and failure always reaches the throw.
    missingId: {
      id = R.id.bottom_container_enrollmenterrorpage;
      FrameLayout bottomContainerEnrollmenterrorpage = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerEnrollmenterrorpage == null) {
        break missingId;
      }

      id = R.id.imageview_enrollmenterrorpage_errorlogo;
      ImageView imageviewEnrollmenterrorpageErrorlogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEnrollmenterrorpageErrorlogo == null) {
        break missingId;
      }

      id = R.id.progressbutton_enrollmenterrorpage_cta;
      ImcProgressButton progressbuttonEnrollmenterrorpageCta = ViewBindings.findChildViewById(rootView, id);
      if (progressbuttonEnrollmenterrorpageCta == null) {
        break missingId;
      }

      id = R.id.textview_enrollmenterrorpage_subtitle;
      TextView textviewEnrollmenterrorpageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmenterrorpageSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_enrollmenterrorpage_title;
      TextView textviewEnrollmenterrorpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmenterrorpageTitle == null) {
        break missingId;
      }

      // All five views were found; the cast assumes the layout's root element is a
      // ConstraintLayout.
      return new FragmentEnrollmentSubmitErrorPageBinding((ConstraintLayout) rootView,
          bottomContainerEnrollmenterrorpage, imageviewEnrollmenterrorpageErrorlogo,
          progressbuttonEnrollmenterrorpageCta, textviewEnrollmenterrorpageSubtitle,
          textviewEnrollmenterrorpageTitle);
    }
    // Example: with a layout lacking the CTA button, the lookups succeed for the container and
    // logo, then id stays R.id.progressbutton_enrollmenterrorpage_cta and the thrown message names
    // it as package:id/progressbutton_enrollmenterrorpage_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
