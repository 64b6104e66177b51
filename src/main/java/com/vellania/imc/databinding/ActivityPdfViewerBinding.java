/*
 * Binds the four child views of the activity_pdf_viewer layout, including an ImageView and a title
 * TextView, to a ConstraintLayout root. inflate delegates to bind, which checks each id in order
 * and throws, naming the first one absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPdfViewer;

  @NonNull
  public final ImageView ivSharePdf;

  @NonNull
  public final Toolbar tbPdfViewer;

  @NonNull
  public final TextView txtvPdfViewerTitle;

  private ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPdfViewer, @NonNull ImageView ivSharePdf,
      @NonNull Toolbar tbPdfViewer, @NonNull TextView txtvPdfViewerTitle) {
    this.rootView = rootView;
    this.flPdfViewer = flPdfViewer;
    this.ivSharePdf = ivSharePdf;
    this.tbPdfViewer = tbPdfViewer;
    this.txtvPdfViewerTitle = txtvPdfViewerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With several views missing, only the first in this order is reported; for example, a
      // layout lacking both fl_pdf_viewer and iv_share_pdf reports fl_pdf_viewer.
      id = R.id.fl_pdf_viewer;
      FrameLayout flPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (flPdfViewer == null) {
        break missingId;
      }

      id = R.id.iv_share_pdf;
      ImageView ivSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePdf == null) {
        break missingId;
      }

      id = R.id.tb_pdf_viewer;
      Toolbar tbPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (tbPdfViewer == null) {
        break missingId;
      }

      id = R.id.txtv_pdf_viewer_title;
      TextView txtvPdfViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPdfViewerTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here after all four lookups pass.
      return new ActivityPdfViewerBinding((ConstraintLayout) rootView, flPdfViewer, ivSharePdf,
          tbPdfViewer, txtvPdfViewerTitle);
    }
    // id still holds the failed lookup, expanded to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
