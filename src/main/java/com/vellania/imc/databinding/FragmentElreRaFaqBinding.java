/*
 * Binds the fragment_digital_privacy_faq layout, a FrameLayout root, to five typed fields. The
 * inflate overloads create that tree and pass its root to bind. bind looks up each child by ID in
 * turn and returns an instance only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing child's resource.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentElreRaFaqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Holds a ConstraintLayout despite the linearLayout prefix, matching the type bind looks it up
   * as.
   */
  @NonNull
  public final ConstraintLayout linearLayoutPrivacyLink;

  /**
   * Filled from R.id.tv_digital_privacy_faq_detail in bind; this and the next two fields do not
   * share their resource IDs' names, so search by ID, not field name, when tracing them to the
   * layout.
   */
  @NonNull
  public final TextView tvElreRaFaqDetail;

  @NonNull
  public final TextView tvElreRaFaqTitle;

  @NonNull
  public final TextView txtvElreRaFaqToolLink;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentElreRaFaqBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayoutPrivacyLink,
      @NonNull TextView tvElreRaFaqDetail, @NonNull TextView tvElreRaFaqTitle,
      @NonNull TextView txtvElreRaFaqToolLink) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutPrivacyLink = linearLayoutPrivacyLink;
    this.tvElreRaFaqDetail = tvElreRaFaqDetail;
    this.tvElreRaFaqTitle = tvElreRaFaqTitle;
    this.txtvElreRaFaqToolLink = txtvElreRaFaqToolLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElreRaFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElreRaFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is fragment_digital_privacy_faq, not a name matching this class;
    // attach is false so the FrameLayout root is returned.
    View root = inflater.inflate(R.layout.fragment_digital_privacy_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElreRaFaqBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // First null lookup wins: if linearLayout_privacy_link and tv_digital_privacy_faq_title were
    // both missing, the block exits at linearLayout_privacy_link and the later IDs are never
    // checked.
    missingId: {
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout_privacy_link;
      ConstraintLayout linearLayoutPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrivacyLink == null) {
        break missingId;
      }

      id = R.id.tv_digital_privacy_faq_detail;
      TextView tvElreRaFaqDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvElreRaFaqDetail == null) {
        break missingId;
      }

      id = R.id.tv_digital_privacy_faq_title;
      TextView tvElreRaFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElreRaFaqTitle == null) {
        break missingId;
      }

      id = R.id.txtv_digital_privacy_faq_tool_link;
      TextView txtvElreRaFaqToolLink = ViewBindings.findChildViewById(rootView, id);
      if (txtvElreRaFaqToolLink == null) {
        break missingId;
      }

      // The cast makes bind accept only a FrameLayout root; other view types throw
      // ClassCastException.
      return new FragmentElreRaFaqBinding((FrameLayout) rootView, linearLayout4,
          linearLayoutPrivacyLink, tvElreRaFaqDetail, tvElreRaFaqTitle,
          txtvElreRaFaqToolLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
