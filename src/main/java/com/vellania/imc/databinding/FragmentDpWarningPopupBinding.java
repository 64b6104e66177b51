/*
 * Gives typed access to the views of the fragment_dp_warning_popup layout, whose root is a
 * CardView holding a header image, a close image button, a try-again button and two text views.
 * The inflate overloads build the tree and hand it to bind. bind finds each of the five children
 * by ID and builds an instance only when all exist, throwing a NullPointerException that names the
 * first one missing.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentDpWarningPopupBinding implements ViewBinding {
  /**
   * Private root behind getRoot; all five public fields are views found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDPWarningTryAgain;

  @NonNull
  public final ImageButton imgbDPWarningClose;

  @NonNull
  public final ImageView imgvDPWarningHeader;

  @NonNull
  public final TextView txtvDPWarningDetail;

  @NonNull
  public final TextView txtvDPWarningTitle;

  /**
   * Called only from bind, so each argument is a view that was found and is non-null.
   */
  private FragmentDpWarningPopupBinding(@NonNull CardView rootView,
      @NonNull Button btnDPWarningTryAgain, @NonNull ImageButton imgbDPWarningClose,
      @NonNull ImageView imgvDPWarningHeader, @NonNull TextView txtvDPWarningDetail,
      @NonNull TextView txtvDPWarningTitle) {
    this.rootView = rootView;
    this.btnDPWarningTryAgain = btnDPWarningTryAgain;
    this.imgbDPWarningClose = imgbDPWarningClose;
    this.imgvDPWarningHeader = imgvDPWarningHeader;
    this.txtvDPWarningDetail = txtvDPWarningDetail;
    this.txtvDPWarningTitle = txtvDPWarningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDpWarningPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDpWarningPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the CardView root is returned and bind can cast it;
    // attachment, when requested, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dp_warning_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDpWarningPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The IDs carry separate d_p segments while the fields read DP. For example, a missing close
    // button is reported as imgb_d_p_warning_close, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_d_p_warning_try_again;
      Button btnDPWarningTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDPWarningTryAgain == null) {
        break missingId;
      }

      id = R.id.imgb_d_p_warning_close;
      ImageButton imgbDPWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (imgbDPWarningClose == null) {
        break missingId;
      }

      id = R.id.imgv_d_p_warning_header;
      ImageView imgvDPWarningHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgvDPWarningHeader == null) {
        break missingId;
      }

      id = R.id.txtv_d_p_warning_detail;
      TextView txtvDPWarningDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvDPWarningDetail == null) {
        break missingId;
      }

      id = R.id.txtv_d_p_warning_title;
      TextView txtvDPWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvDPWarningTitle == null) {
        break missingId;
      }

      // Any root that is not a CardView fails this cast with ClassCastException.
      return new FragmentDpWarningPopupBinding((CardView) rootView, btnDPWarningTryAgain,
          imgbDPWarningClose, imgvDPWarningHeader, txtvDPWarningDetail, txtvDPWarningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
