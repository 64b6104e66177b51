/*
 * Binds the fragment_enrollment_processing_page layout, whose root is a ScrollView, to typed
 * fields. inflate creates the tree and passes its root to bind, which requires a Lottie animation
 * view and two text views and throws if any is absent. getRoot gives the fragment its content
 * view, and the fields give direct access to the animation, title and subtitle.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vellania.imc.R;

public final class FragmentEnrollmentProcessingPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as Lottie's LottieAnimationView, so the view under this id must be that class, or the
   * assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imageviewEnrollmentprocessingpageAnimation;

  @NonNull
  public final TextView textviewEnrollmentprocessingpageSubtitle;

  @NonNull
  public final TextView textviewEnrollmentprocessingpageTitle;

  private FragmentEnrollmentProcessingPageBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView imageviewEnrollmentprocessingpageAnimation,
      @NonNull TextView textviewEnrollmentprocessingpageSubtitle,
      @NonNull TextView textviewEnrollmentprocessingpageTitle) {
    this.rootView = rootView;
    this.imageviewEnrollmentprocessingpageAnimation = imageviewEnrollmentprocessingpageAnimation;
    this.textviewEnrollmentprocessingpageSubtitle = textviewEnrollmentprocessingpageSubtitle;
    this.textviewEnrollmentprocessingpageTitle = textviewEnrollmentprocessingpageTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentProcessingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentProcessingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that it returns the ScrollView root, not
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_enrollment_processing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentProcessingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first lookup that returns null breaks here to the throw, with id naming that view; later
    // views are not checked.
    missingId: {
      id = R.id.imageview_enrollmentprocessingpage_animation;
      LottieAnimationView imageviewEnrollmentprocessingpageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEnrollmentprocessingpageAnimation == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentprocessingpage_subtitle;
      TextView textviewEnrollmentprocessingpageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentprocessingpageSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_enrollmentprocessingpage_title;
      TextView textviewEnrollmentprocessingpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEnrollmentprocessingpageTitle == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast needs the layout root to be a
      // ScrollView.
      return new FragmentEnrollmentProcessingPageBinding((ScrollView) rootView,
          imageviewEnrollmentprocessingpageAnimation, textviewEnrollmentprocessingpageSubtitle,
          textviewEnrollmentprocessingpageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
