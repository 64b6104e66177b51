/*
 * Binds code_activation_success_view, whose root is a CardView, to a text container, a title and
 * body text view, and a border view. inflate passes the root to bind, which resolves the four
 * children in order and builds the binding only when all are present, else it throws with the
 * first missing id's name.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CodeActivationSuccessViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCodeVerificationSuccessText;

  @NonNull
  public final TextView successBody;

  /**
   * Typed View because bind stores the success_border lookup without a cast, so any view class
   * under that id works.
   */
  @NonNull
  public final View successBorder;

  @NonNull
  public final TextView successTitle;

  private CodeActivationSuccessViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llCodeVerificationSuccessText, @NonNull TextView successBody,
      @NonNull View successBorder, @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.llCodeVerificationSuccessText = llCodeVerificationSuccessText;
    this.successBody = successBody;
    this.successBorder = successBorder;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeActivationSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params at inflation. When attachToParent is true, the root is
   * added to it afterwards, which requires the parent to be non-null.
   */
  @NonNull
  public static CodeActivationSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_activation_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView for the final cast. Lookup order is llCodeVerificationSuccessText,
   * successBody, success_border, successTitle. If successBody and successTitle were both absent,
   * only successBody is reported, because the block exits at the first miss.
   */
  @NonNull
  public static CodeActivationSuccessViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.llCodeVerificationSuccessText;
      LinearLayout llCodeVerificationSuccessText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCodeVerificationSuccessText == null) {
        break missingId;
      }

      id = R.id.successBody;
      TextView successBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successBody == null) {
        break missingId;
      }

      id = R.id.success_border;
      View successBorder = ViewBindings.findChildViewById(rootView, id);
      if (successBorder == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new CodeActivationSuccessViewBinding((CardView) rootView,
          llCodeVerificationSuccessText, successBody, successBorder, successTitle);
    }
    // Resolves the id left at the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
