/*
 * Gives typed access to R.layout.activity_prepay, whose RelativeLayout root holds one FrameLayout.
 * inflate passes the new root to bind. bind requires that FrameLayout and throws a
 * NullPointerException naming its id if it is missing.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityPrepayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout currentPrepayPagePlaceholder;

  /**
   * Private, so a holder exists only after bind has found the FrameLayout.
   */
  private ActivityPrepayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout currentPrepayPagePlaceholder) {
    this.rootView = rootView;
    this.currentPrepayPagePlaceholder = currentPrepayPagePlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepayBinding bind(@NonNull View rootView) {
    // id keeps the looked-up view id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break always leaves id = R.id.currentPrepayPagePlaceholder.
    missingId: {
      id = R.id.currentPrepayPagePlaceholder;
      FrameLayout currentPrepayPagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (currentPrepayPagePlaceholder == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ActivityPrepayBinding((RelativeLayout) rootView, currentPrepayPagePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
