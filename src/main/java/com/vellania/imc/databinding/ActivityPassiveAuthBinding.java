/*
 * Holds typed references to twelve views of the activity_passive_auth layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. Both inflate overloads inflate that layout and pass
 * the root to bind. bind looks up every id below the root in a fixed order and builds the binding
 * only after all lookups succeed. A missing view stops the lookups and produces an exception
 * naming its id. Every field is final, so the references stay fixed for the binding's lifetime.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vellania.imc.R;

/**
 * Exposes the views only through public fields and getRoot; it holds no other state.
 */
public final class ActivityPassiveAuthBinding implements ViewBinding {
  /**
   * The layout's root element must be a LinearLayout, because bind casts to that type before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrePassiveAuthStart;

  @NonNull
  public final FrameLayout flPrePassiveAuthBottom;

  /**
   * The two LottieAnimationView fields come from distinct ids; because they share a type, only the
   * constructor's argument order keeps them apart.
   */
  @NonNull
  public final LottieAnimationView lavLoadingIndicator;

  @NonNull
  public final LottieAnimationView lavMainAnimation;

  /**
   * Looked up below the root, not on it: findChildViewById skips the root, so ll_passive_auth_main
   * must belong to a descendant even though the root is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llPassiveAuthMain;

  @NonNull
  public final LinearLayout llPrePassiveAuthMain;

  @NonNull
  public final RelativeLayout rlPrePassiveAuthMain;

  @NonNull
  public final Toolbar tbPrePassiveAuth;

  @NonNull
  public final TextView txtvPrePassiveAuthDescription;

  @NonNull
  public final TextView txtvPrePassiveAuthTitle;

  @NonNull
  public final TextView txtvStepDescription;

  @NonNull
  public final TextView txtvStepTitle;

  private ActivityPassiveAuthBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrePassiveAuthStart, @NonNull FrameLayout flPrePassiveAuthBottom,
      @NonNull LottieAnimationView lavLoadingIndicator,
      @NonNull LottieAnimationView lavMainAnimation, @NonNull LinearLayout llPassiveAuthMain,
      @NonNull LinearLayout llPrePassiveAuthMain,
      @NonNull RelativeLayout rlPrePassiveAuthMain, @NonNull Toolbar tbPrePassiveAuth,
      @NonNull TextView txtvPrePassiveAuthDescription, @NonNull TextView txtvPrePassiveAuthTitle,
      @NonNull TextView txtvStepDescription, @NonNull TextView txtvStepTitle) {
    this.rootView = rootView;
    this.btnPrePassiveAuthStart = btnPrePassiveAuthStart;
    this.flPrePassiveAuthBottom = flPrePassiveAuthBottom;
    this.lavLoadingIndicator = lavLoadingIndicator;
    this.lavMainAnimation = lavMainAnimation;
    this.llPassiveAuthMain = llPassiveAuthMain;
    this.llPrePassiveAuthMain = llPrePassiveAuthMain;
    this.rlPrePassiveAuthMain = rlPrePassiveAuthMain;
    this.tbPrePassiveAuth = tbPrePassiveAuth;
    this.txtvPrePassiveAuthDescription = txtvPrePassiveAuthDescription;
    this.txtvPrePassiveAuthTitle = txtvPrePassiveAuthTitle;
    this.txtvStepDescription = txtvStepDescription;
    this.txtvStepTitle = txtvStepTitle;
  }

  /**
   * Returns the same LinearLayout given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither given container layout params nor attached.
   */
  @NonNull
  public static ActivityPassiveAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassiveAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView below does it instead, and
    // that call throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_passive_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassiveAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The button is checked first: if the button and the loading animation are both missing,
      // only btn_pre_passive_auth_start is reported, and none of the eleven ids after it are
      // searched.
      id = R.id.btn_pre_passive_auth_start;
      Button btnPrePassiveAuthStart = ViewBindings.findChildViewById(rootView, id);
      if (btnPrePassiveAuthStart == null) {
        break missingId;
      }

      id = R.id.fl_pre_passive_auth_bottom;
      FrameLayout flPrePassiveAuthBottom = ViewBindings.findChildViewById(rootView, id);
      if (flPrePassiveAuthBottom == null) {
        break missingId;
      }

      id = R.id.lav_loading_indicator;
      // A view with this id that is not a LottieAnimationView fails with ClassCastException at
      // this assignment rather than being reported as missing.
      LottieAnimationView lavLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lavLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.lav_main_animation;
      LottieAnimationView lavMainAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavMainAnimation == null) {
        break missingId;
      }

      id = R.id.ll_passive_auth_main;
      LinearLayout llPassiveAuthMain = ViewBindings.findChildViewById(rootView, id);
      if (llPassiveAuthMain == null) {
        break missingId;
      }

      id = R.id.ll_pre_passive_auth_main;
      LinearLayout llPrePassiveAuthMain = ViewBindings.findChildViewById(rootView, id);
      if (llPrePassiveAuthMain == null) {
        break missingId;
      }

      id = R.id.rl_pre_passive_auth_main;
      RelativeLayout rlPrePassiveAuthMain = ViewBindings.findChildViewById(rootView, id);
      if (rlPrePassiveAuthMain == null) {
        break missingId;
      }

      id = R.id.tb_pre_passive_auth;
      Toolbar tbPrePassiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (tbPrePassiveAuth == null) {
        break missingId;
      }

      id = R.id.txtv_pre_passive_auth_description;
      TextView txtvPrePassiveAuthDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvPrePassiveAuthDescription == null) {
        break missingId;
      }

      id = R.id.txtv_pre_passive_auth_title;
      TextView txtvPrePassiveAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPrePassiveAuthTitle == null) {
        break missingId;
      }

      id = R.id.txtv_step_description;
      TextView txtvStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtvStepDescription == null) {
        break missingId;
      }

      id = R.id.txtv_step_title;
      TextView txtvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvStepTitle == null) {
        break missingId;
      }

      // Constructor arguments are positional. The two animations, the two LinearLayouts and the
      // four TextViews share types, so swapping neighbours compiles but binds the wrong views. The
      // cast fails if the root is not a LinearLayout.
      return new ActivityPassiveAuthBinding((LinearLayout) rootView, btnPrePassiveAuthStart,
          flPrePassiveAuthBottom, lavLoadingIndicator, lavMainAnimation, llPassiveAuthMain,
          llPrePassiveAuthMain, rlPrePassiveAuthMain, tbPrePassiveAuth,
          txtvPrePassiveAuthDescription, txtvPrePassiveAuthTitle, txtvStepDescription,
          txtvStepTitle);
    }
    // id is the lookup that failed just before the break, converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
