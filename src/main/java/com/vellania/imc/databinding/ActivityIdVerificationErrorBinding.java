/*
 * Binds the RelativeLayout root of activity_id_verification_error and four children, a button, an
 * image and two text views, to typed fields. inflate builds the view tree and passes it to bind.
 * bind looks each child up by id in a fixed order and returns a holder only if all are present.
 * Otherwise it throws a NullPointerException naming the first id that matched no view.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;
import com.vellania.imc.skacore.widget.ImcProgressButton;

public final class ActivityIdVerificationErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id done_button, not from an id matching this field's name, so a
   * layout change must keep that id.
   */
  @NonNull
  public final ImcProgressButton imcpbIdverificationClose;

  @NonNull
  public final ImageView imgvIdverificationMain;

  @NonNull
  public final TextView txtvIdverificationSubtitle;

  @NonNull
  public final TextView txtvIdverificationTitle;

  /**
   * The two TextView parameters share a type, so swapping them would compile and quietly exchange
   * subtitle and title.
   */
  private ActivityIdVerificationErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImcProgressButton imcpbIdverificationClose, @NonNull ImageView imgvIdverificationMain,
      @NonNull TextView txtvIdverificationSubtitle, @NonNull TextView txtvIdverificationTitle) {
    this.rootView = rootView;
    this.imcpbIdverificationClose = imcpbIdverificationClose;
    this.imgvIdverificationMain = imgvIdverificationMain;
    this.txtvIdverificationSubtitle = txtvIdverificationSubtitle;
    this.txtvIdverificationTitle = txtvIdverificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdVerificationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdVerificationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root; a true attachToParent needs
    // a non-null parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_id_verification_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdVerificationErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each null lookup jumps past the return to the throw below, leaving id set to the view that
    // failed.
    missingId: {
      // Looked up first, so if done_button and any later view are both missing, only done_button
      // is reported.
      id = R.id.done_button;
      ImcProgressButton imcpbIdverificationClose = ViewBindings.findChildViewById(rootView, id);
      if (imcpbIdverificationClose == null) {
        break missingId;
      }

      id = R.id.imgv_idverification_main;
      ImageView imgvIdverificationMain = ViewBindings.findChildViewById(rootView, id);
      if (imgvIdverificationMain == null) {
        break missingId;
      }

      id = R.id.txtv_idverification_subtitle;
      TextView txtvIdverificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvIdverificationSubtitle == null) {
        break missingId;
      }

      id = R.id.txtv_idverification_title;
      TextView txtvIdverificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvIdverificationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child was
      // found.
      return new ActivityIdVerificationErrorBinding((RelativeLayout) rootView,
          imcpbIdverificationClose, imgvIdverificationMain, txtvIdverificationSubtitle,
          txtvIdverificationTitle);
    }
    // getResourceName gives package:id/entry, e.g. one ending in id/txtv_idverification_title for
    // a missing title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
