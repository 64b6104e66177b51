/*
 * Binds the include_errorframe layout, whose LinearLayout root holds an error logo plus title,
 * message and refresh-hint texts. Either inflate overload builds the tree and passes it to bind,
 * which finds the four children by id in a fixed order. The root itself doubles as
 * llIncludeErrorFrameErrorMessageContainer, so that field and getRoot() are the same object. The
 * first missing child throws NullPointerException naming its id. IncludeAlertsframeBinding also
 * calls bind, on the view it finds under its error_frame id.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class IncludeErrorframeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvIncludeErrorFrameErrorMessageLogo;

  /**
   * Same object as rootView, set by a cast rather than a lookup, so it has no id check of its own.
   */
  @NonNull
  public final LinearLayout llIncludeErrorFrameErrorMessageContainer;

  @NonNull
  public final TextView txtvIncludeErrorFrameErrorMessageMessageText;

  @NonNull
  public final TextView txtvIncludeErrorFrameErrorMessageRefreshHint;

  @NonNull
  public final TextView txtvIncludeErrorFrameErrorMessageTitle;

  private IncludeErrorframeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgvIncludeErrorFrameErrorMessageLogo,
      @NonNull LinearLayout llIncludeErrorFrameErrorMessageContainer,
      @NonNull TextView txtvIncludeErrorFrameErrorMessageMessageText,
      @NonNull TextView txtvIncludeErrorFrameErrorMessageRefreshHint,
      @NonNull TextView txtvIncludeErrorFrameErrorMessageTitle) {
    this.rootView = rootView;
    this.imgvIncludeErrorFrameErrorMessageLogo = imgvIncludeErrorFrameErrorMessageLogo;
    this.llIncludeErrorFrameErrorMessageContainer = llIncludeErrorFrameErrorMessageContainer;
    this.txtvIncludeErrorFrameErrorMessageMessageText = txtvIncludeErrorFrameErrorMessageMessageText;
    this.txtvIncludeErrorFrameErrorMessageRefreshHint = txtvIncludeErrorFrameErrorMessageRefreshHint;
    this.txtvIncludeErrorFrameErrorMessageTitle = txtvIncludeErrorFrameErrorMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorframeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added in the next step only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_errorframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorframeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.imgv_include_error_frame_error_message_logo;
      ImageView imgvIncludeErrorFrameErrorMessageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgvIncludeErrorFrameErrorMessageLogo == null) {
        break missingId;
      }

      // This cast sits between lookups: if rootView is a ViewGroup but not a LinearLayout, the
      // ClassCastException appears here after the logo has been found.
      LinearLayout llIncludeErrorFrameErrorMessageContainer = (LinearLayout) rootView;

      id = R.id.txtv_include_error_frame_error_message_message_text;
      TextView txtvIncludeErrorFrameErrorMessageMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtvIncludeErrorFrameErrorMessageMessageText == null) {
        break missingId;
      }

      id = R.id.txtv_include_error_frame_error_message_refresh_hint;
      TextView txtvIncludeErrorFrameErrorMessageRefreshHint = ViewBindings.findChildViewById(rootView, id);
      if (txtvIncludeErrorFrameErrorMessageRefreshHint == null) {
        break missingId;
      }

      id = R.id.txtv_include_error_frame_error_message_title;
      TextView txtvIncludeErrorFrameErrorMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvIncludeErrorFrameErrorMessageTitle == null) {
        break missingId;
      }

      // This repeats the earlier cast, so both root references share the LinearLayout type.
      return new IncludeErrorframeBinding((LinearLayout) rootView,
          imgvIncludeErrorFrameErrorMessageLogo, llIncludeErrorFrameErrorMessageContainer,
          txtvIncludeErrorFrameErrorMessageMessageText, txtvIncludeErrorFrameErrorMessageRefreshHint,
          txtvIncludeErrorFrameErrorMessageTitle);
    }
    // For example, with the title absent the message names
    // txtv_include_error_frame_error_message_title. When reached through
    // IncludeAlertsframeBinding.bind, this exception leaves that method unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
