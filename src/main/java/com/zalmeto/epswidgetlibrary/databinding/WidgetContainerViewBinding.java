/*
 * Gives typed access to the views of the widget_container_view layout. bind searches beneath a
 * given root for eleven required views by id and builds the holder only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id. inflate adds the
 * layout's content to a non-null parent and binds against that parent, so getRoot returns the
 * parent itself. Instances come only from bind or inflate, and every field is final.
 */
package com.zalmeto.epswidgetlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeto.epswidgetlibrary.R;

public final class WidgetContainerViewBinding implements ViewBinding {
  /**
   * Plain View because it is whatever bind received; after inflate it is the caller's parent,
   * which may also hold unrelated children.
   */
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final ImageView imgvContainerViewIcon;

  @androidx.annotation.NonNull
  public final LinearLayout llContainerView;

  @androidx.annotation.NonNull
  public final LinearLayout llContainerViewDisclosure;

  @androidx.annotation.NonNull
  public final RelativeLayout rlContainerViewTop;

  /**
   * Looked up by id beneath the root like the other fields, so it is a view inside the root and
   * not the root itself, unlike rootContainer in the popup binding, which is the root cast.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @androidx.annotation.NonNull
  public final TextView txtvContainerViewBottom;

  @androidx.annotation.NonNull
  public final TextView txtvContainerViewDisclaimer;

  @androidx.annotation.NonNull
  public final TextView txtvContainerViewDisclosureDetail;

  @androidx.annotation.NonNull
  public final TextView txtvContainerViewDisclosureTitle;

  @androidx.annotation.NonNull
  public final TextView txtvContainerViewTitle;

  @androidx.annotation.NonNull
  public final View vContainerViewBottom;

  /**
   * Stores each argument unchanged; several parameters share a type, so a reordered call in bind
   * would still compile but bind the wrong views.
   */
  private WidgetContainerViewBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull ImageView imgvContainerViewIcon,
      @androidx.annotation.NonNull LinearLayout llContainerView,
      @androidx.annotation.NonNull LinearLayout llContainerViewDisclosure,
      @androidx.annotation.NonNull RelativeLayout rlContainerViewTop,
      @NonNull ConstraintLayout rootContainer,
      @androidx.annotation.NonNull TextView txtvContainerViewBottom,
      @androidx.annotation.NonNull TextView txtvContainerViewDisclaimer,
      @androidx.annotation.NonNull TextView txtvContainerViewDisclosureDetail,
      @androidx.annotation.NonNull TextView txtvContainerViewDisclosureTitle,
      @androidx.annotation.NonNull TextView txtvContainerViewTitle,
      @androidx.annotation.NonNull View vContainerViewBottom) {
    this.rootView = rootView;
    this.imgvContainerViewIcon = imgvContainerViewIcon;
    this.llContainerView = llContainerView;
    this.llContainerViewDisclosure = llContainerViewDisclosure;
    this.rlContainerViewTop = rlContainerViewTop;
    this.rootContainer = rootContainer;
    this.txtvContainerViewBottom = txtvContainerViewBottom;
    this.txtvContainerViewDisclaimer = txtvContainerViewDisclaimer;
    this.txtvContainerViewDisclosureDetail = txtvContainerViewDisclosureDetail;
    this.txtvContainerViewDisclosureTitle = txtvContainerViewDisclosureTitle;
    this.txtvContainerViewTitle = txtvContainerViewTitle;
    this.vContainerViewBottom = vContainerViewBottom;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks views in a fixed order and stops at the first miss, so only one missing id is reported
   * even when several are absent. ViewBindings.findChildViewById skips rootView itself and
   * searches its children. Its generic result is cast on assignment, so a view with the right id
   * but another class throws ClassCastException instead.
   */
  @androidx.annotation.NonNull
  public static WidgetContainerViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Example: if the layout lacks this icon, the lookup returns null and the exception text
      // ends with the resource name of R.id.imgvContainerViewIcon.
      id = R.id.imgvContainerViewIcon;
      ImageView imgvContainerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvContainerViewIcon == null) {
        break missingId;
      }

      id = R.id.llContainerView;
      LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.llContainerViewDisclosure;
      LinearLayout llContainerViewDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (llContainerViewDisclosure == null) {
        break missingId;
      }

      id = R.id.rlContainerViewTop;
      RelativeLayout rlContainerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerViewTop == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewBottom;
      TextView txtvContainerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewBottom == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewDisclaimer;
      TextView txtvContainerViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewDisclosureDetail;
      TextView txtvContainerViewDisclosureDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewDisclosureDetail == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewDisclosureTitle;
      TextView txtvContainerViewDisclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewDisclosureTitle == null) {
        break missingId;
      }

      id = R.id.txtvContainerViewTitle;
      TextView txtvContainerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvContainerViewTitle == null) {
        break missingId;
      }

      id = R.id.vContainerViewBottom;
      View vContainerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (vContainerViewBottom == null) {
        break missingId;
      }

      return new WidgetContainerViewBinding(rootView, imgvContainerViewIcon, llContainerView,
          llContainerViewDisclosure, rlContainerViewTop, rootContainer, txtvContainerViewBottom,
          txtvContainerViewDisclaimer, txtvContainerViewDisclosureDetail,
          txtvContainerViewDisclosureTitle, txtvContainerViewTitle, vContainerViewBottom);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that must cope with a layout lacking one of these views have to catch
    // NullPointerException, as no binding-specific exception is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static WidgetContainerViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this makes a null parent fail here
    // with the message "parent". No overload inflates this layout without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent; its return value is ignored because
    // binding starts from parent.
    inflater.inflate(R.layout.widget_container_view, parent);
    // Lookups take the first match in child order, so if parent already held views with these ids,
    // for example from an earlier inflate, those views can be bound instead of the new ones.
    return bind(parent);
  }
}
