/*
 * Gives typed access to the views of the widget_container_view_ihsdim layout, with the same eleven
 * view ids and flow as WidgetContainerViewBinding. inflate adds the layout's content to a non-null
 * parent and calls bind with that parent. The stored root is therefore the parent, and any earlier
 * children it holds are searched too. bind returns a holder only when every required view is
 * found, and otherwise throws a NullPointerException naming the first missing id.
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

public final class WidgetContainerViewIhsdimBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent, not a view created
   * from this layout.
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
   * Looked up by id as a descendant of the root, so the root and this container are different
   * views.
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
   * Only bind calls this, after all eleven lookups succeeded, so no argument here is null.
   */
  private WidgetContainerViewIhsdimBinding(@androidx.annotation.NonNull View rootView,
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
   * Lookups run in a fixed order, so with several views absent only the first in this order is
   * reported. findChildViewById does not match rootView itself, only views beneath it. The
   * assignment casts its generic result, so a wrong view class raises ClassCastException.
   */
  @androidx.annotation.NonNull
  public static WidgetContainerViewIhsdimBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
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

      // Example: if only rootContainer is absent, the four lookups above succeed, the break leaves
      // id at R.id.rootContainer, and that name is reported.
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

      // Reached only when every lookup above found its view.
      return new WidgetContainerViewIhsdimBinding(rootView, imgvContainerViewIcon, llContainerView,
          llContainerViewDisclosure, rlContainerViewTop, rootContainer, txtvContainerViewBottom,
          txtvContainerViewDisclaimer, txtvContainerViewDisclosureDetail,
          txtvContainerViewDisclosureTitle, txtvContainerViewTitle, vContainerViewBottom);
    }
    // getResourceName converts the id to a package:type/entry name and throws
    // Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always attaches: no overload inflates this layout without a parent.
   */
  @androidx.annotation.NonNull
  public static WidgetContainerViewIhsdimBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this run-time check is what stops a null parent, failing
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent because parent is non-null; the returned view is discarded
    // since bind starts from parent.
    inflater.inflate(R.layout.widget_container_view_ihsdim, parent);
    // If parent already contains views with these ids, the first match in child order is bound,
    // which may be an earlier view rather than one just inflated.
    return bind(parent);
  }
}
