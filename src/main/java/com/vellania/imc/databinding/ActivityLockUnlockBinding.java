/*
 * Binds the ConstraintLayout root of activity_lock_unlock and eleven children to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up each child by a camelCase id
 * that equals the field name, and returns a holder only when all eleven exist. Otherwise it throws
 * a NullPointerException naming the first id that matched no view. Callers then reach the views
 * through the public final fields.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.zalmeto.epswidgetlibrary.view.containersection.WLContainerSectionView;
import com.zalmeto.epswidgetlibrary.view.lockUnlock.WLLockUnlockButton;

/**
 * Only bind creates instances, and the final fields mean the views held cannot change after
 * construction.
 */
public final class ActivityLockUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WLLockUnlockButton btnLockUnlock;

  @NonNull
  public final FrameLayout creditLockContainer;

  @NonNull
  public final WLContainerSectionView csvLockUnlockAct;

  @NonNull
  public final FrameLayout flWhenToLock;

  @NonNull
  public final FrameLayout protectionLevelContainer;

  @NonNull
  public final Toolbar tbLockUnlock;

  @NonNull
  public final TextView tbLockUnlockTitle;

  /**
   * Typed as TextSwitcher rather than TextView, so a view under this id must be a TextSwitcher or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextSwitcher txtvCreditLockSummaryTitle;

  @NonNull
  public final TextView txtvDismissWhenToLock;

  @NonNull
  public final TextView txtvWhenToLock;

  @NonNull
  public final TextView txtvWhenToLockBody;

  /**
   * Three FrameLayout and four TextView parameters share types, so the argument order in bind must
   * match this list exactly or views land in the wrong fields without a compile error.
   */
  private ActivityLockUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull WLLockUnlockButton btnLockUnlock, @NonNull FrameLayout creditLockContainer,
      @NonNull WLContainerSectionView csvLockUnlockAct, @NonNull FrameLayout flWhenToLock,
      @NonNull FrameLayout protectionLevelContainer, @NonNull Toolbar tbLockUnlock,
      @NonNull TextView tbLockUnlockTitle, @NonNull TextSwitcher txtvCreditLockSummaryTitle,
      @NonNull TextView txtvDismissWhenToLock, @NonNull TextView txtvWhenToLock,
      @NonNull TextView txtvWhenToLockBody) {
    this.rootView = rootView;
    this.btnLockUnlock = btnLockUnlock;
    this.creditLockContainer = creditLockContainer;
    this.csvLockUnlockAct = csvLockUnlockAct;
    this.flWhenToLock = flWhenToLock;
    this.protectionLevelContainer = protectionLevelContainer;
    this.tbLockUnlock = tbLockUnlock;
    this.tbLockUnlockTitle = tbLockUnlockTitle;
    this.txtvCreditLockSummaryTitle = txtvCreditLockSummaryTitle;
    this.txtvDismissWhenToLock = txtvDismissWhenToLock;
    this.txtvWhenToLock = txtvWhenToLock;
    this.txtvWhenToLockBody = txtvWhenToLockBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params fit the parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.activity_lock_unlock, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; the root must be a ConstraintLayout, because the
   * return casts it.
   */
  @NonNull
  public static ActivityLockUnlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every null lookup breaks to the throw after this block; returning from inside it is the only
    // path that skips the exception.
    missingId: {
      // Checked first, so with btnLockUnlock and txtvWhenToLockBody both missing, only
      // btnLockUnlock is named in the exception.
      id = R.id.btnLockUnlock;
      WLLockUnlockButton btnLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnLockUnlock == null) {
        break missingId;
      }

      id = R.id.creditLockContainer;
      FrameLayout creditLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditLockContainer == null) {
        break missingId;
      }

      id = R.id.csvLockUnlockAct;
      WLContainerSectionView csvLockUnlockAct = ViewBindings.findChildViewById(rootView, id);
      if (csvLockUnlockAct == null) {
        break missingId;
      }

      id = R.id.flWhenToLock;
      FrameLayout flWhenToLock = ViewBindings.findChildViewById(rootView, id);
      if (flWhenToLock == null) {
        break missingId;
      }

      id = R.id.protectionLevelContainer;
      FrameLayout protectionLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (protectionLevelContainer == null) {
        break missingId;
      }

      id = R.id.tbLockUnlock;
      Toolbar tbLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tbLockUnlock == null) {
        break missingId;
      }

      id = R.id.tbLockUnlockTitle;
      TextView tbLockUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbLockUnlockTitle == null) {
        break missingId;
      }

      id = R.id.txtvCreditLockSummaryTitle;
      TextSwitcher txtvCreditLockSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvCreditLockSummaryTitle == null) {
        break missingId;
      }

      id = R.id.txtvDismissWhenToLock;
      TextView txtvDismissWhenToLock = ViewBindings.findChildViewById(rootView, id);
      if (txtvDismissWhenToLock == null) {
        break missingId;
      }

      id = R.id.txtvWhenToLock;
      TextView txtvWhenToLock = ViewBindings.findChildViewById(rootView, id);
      if (txtvWhenToLock == null) {
        break missingId;
      }

      id = R.id.txtvWhenToLockBody;
      TextView txtvWhenToLockBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvWhenToLockBody == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found views, which keeps every @NonNull field filled.
      return new ActivityLockUnlockBinding((ConstraintLayout) rootView, btnLockUnlock,
          creditLockContainer, csvLockUnlockAct, flWhenToLock, protectionLevelContainer, tbLockUnlock,
          tbLockUnlockTitle, txtvCreditLockSummaryTitle, txtvDismissWhenToLock, txtvWhenToLock,
          txtvWhenToLockBody);
    }
    // getResourceName yields package:id/entry, e.g. one ending in id/flWhenToLock when that frame
    // was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
