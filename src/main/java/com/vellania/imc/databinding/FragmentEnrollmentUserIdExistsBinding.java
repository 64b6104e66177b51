/*
 * Binds the fragment_enrollment_user_id_exists layout to typed fields. inflate creates the tree
 * and passes its root to bind, which looks up six required descendants and returns a binding only
 * if every one is present. The fragment shows getRoot, a ScrollView, as its content view. It uses
 * the fields for the title, subtitle and handholding text views, the form LinearLayout, and two
 * separate ImcProgressButton instances for continue and exit.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class FragmentEnrollmentUserIdExistsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearlayoutUserexistspageFormcontainer;

  /**
   * Two fields share the ImcProgressButton type, so each is found by its own id rather than by
   * type; swapping the ids in the layout would swap which field gets which button.
   */
  @NonNull
  public final ImcProgressButton progressbuttonUserexistspageContinue;

  @NonNull
  public final ImcProgressButton progressbuttonUserexistspageExit;

  @NonNull
  public final TextView textviewUserexistspageHandholding;

  @NonNull
  public final TextView textviewUserexistspageSubtitle;

  @NonNull
  public final TextView textviewUserexistspageTitle;

  /**
   * Private; bind is the only caller and passes views already checked against null.
   */
  private FragmentEnrollmentUserIdExistsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearlayoutUserexistspageFormcontainer,
      @NonNull ImcProgressButton progressbuttonUserexistspageContinue,
      @NonNull ImcProgressButton progressbuttonUserexistspageExit,
      @NonNull TextView textviewUserexistspageHandholding,
      @NonNull TextView textviewUserexistspageSubtitle,
      @NonNull TextView textviewUserexistspageTitle) {
    this.rootView = rootView;
    this.linearlayoutUserexistspageFormcontainer = linearlayoutUserexistspageFormcontainer;
    this.progressbuttonUserexistspageContinue = progressbuttonUserexistspageContinue;
    this.progressbuttonUserexistspageExit = progressbuttonUserexistspageExit;
    this.textviewUserexistspageHandholding = textviewUserexistspageHandholding;
    this.textviewUserexistspageSubtitle = textviewUserexistspageSubtitle;
    this.textviewUserexistspageTitle = textviewUserexistspageTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentUserIdExistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentUserIdExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false here so that it hands back the layout root, not parent,
    // and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_enrollment_user_id_exists, parent, false);
    if (attachToParent) {
      // The explicit attach step; attachToParent true therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentUserIdExistsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null from any lookup breaks out to the throw, leaving id on the view not found; the return
    // inside the block runs only after all six succeed.
    missingId: {
      id = R.id.linearlayout_userexistspage_formcontainer;
      LinearLayout linearlayoutUserexistspageFormcontainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutUserexistspageFormcontainer == null) {
        break missingId;
      }

      id = R.id.progressbutton_userexistspage_continue;
      ImcProgressButton progressbuttonUserexistspageContinue = ViewBindings.findChildViewById(rootView, id);
      if (progressbuttonUserexistspageContinue == null) {
        break missingId;
      }

      id = R.id.progressbutton_userexistspage_exit;
      ImcProgressButton progressbuttonUserexistspageExit = ViewBindings.findChildViewById(rootView, id);
      if (progressbuttonUserexistspageExit == null) {
        break missingId;
      }

      id = R.id.textview_userexistspage_handholding;
      TextView textviewUserexistspageHandholding = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserexistspageHandholding == null) {
        break missingId;
      }

      id = R.id.textview_userexistspage_subtitle;
      TextView textviewUserexistspageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserexistspageSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_userexistspage_title;
      TextView textviewUserexistspageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserexistspageTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, matching the type getRoot promises.
      return new FragmentEnrollmentUserIdExistsBinding((ScrollView) rootView,
          linearlayoutUserexistspageFormcontainer, progressbuttonUserexistspageContinue,
          progressbuttonUserexistspageExit, textviewUserexistspageHandholding,
          textviewUserexistspageSubtitle, textviewUserexistspageTitle);
    }
    // Example: if the exit button is missing, the form container and continue button are found
    // first, then id stays R.id.progressbutton_userexistspage_exit and its package:id/ name is put
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
