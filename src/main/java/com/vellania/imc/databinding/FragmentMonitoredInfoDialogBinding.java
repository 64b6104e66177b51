/*
 * Gives typed access to the ten required child views of the fragment_monitored_info_dialog layout,
 * whose root is a CardView. Either inflate overload inflates the layout and hands the new tree to
 * bind. bind looks up each child by id, stops at the first one that is absent, and otherwise
 * passes them all with the root to the private constructor. The object holds only final
 * references, so it always points at the tree it was bound to and never looks views up again.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentMonitoredInfoDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts whatever view it
   * receives to CardView, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imgcMonitoredInfoFragClose;

  @NonNull
  public final ImageView imgcMonitoredInfoFragTooltip;

  @NonNull
  public final TextView txtvDegitalDiviceOS;

  @NonNull
  public final TextView txtvDigitalDeviceActivatedOn;

  @NonNull
  public final TextView txtvDigitalDeviceIPAddress;

  @NonNull
  public final TextView txtvDigitalDeviceType;

  @NonNull
  public final TextView txtvMonitoredInfoFragBody;

  @NonNull
  public final TextView txtvMonitoredInfoFragTitle;

  @NonNull
  public final TextView txtvNoGoBack;

  @NonNull
  public final TextView txtvYesDelete;

  /**
   * Private, so every instance comes out of bind after all eleven references were found; the
   * constructor itself checks nothing.
   */
  private FragmentMonitoredInfoDialogBinding(@NonNull CardView rootView,
      @NonNull ImageButton imgcMonitoredInfoFragClose,
      @NonNull ImageView imgcMonitoredInfoFragTooltip, @NonNull TextView txtvDegitalDiviceOS,
      @NonNull TextView txtvDigitalDeviceActivatedOn, @NonNull TextView txtvDigitalDeviceIPAddress,
      @NonNull TextView txtvDigitalDeviceType, @NonNull TextView txtvMonitoredInfoFragBody,
      @NonNull TextView txtvMonitoredInfoFragTitle, @NonNull TextView txtvNoGoBack,
      @NonNull TextView txtvYesDelete) {
    this.rootView = rootView;
    this.imgcMonitoredInfoFragClose = imgcMonitoredInfoFragClose;
    this.imgcMonitoredInfoFragTooltip = imgcMonitoredInfoFragTooltip;
    this.txtvDegitalDiviceOS = txtvDegitalDiviceOS;
    this.txtvDigitalDeviceActivatedOn = txtvDigitalDeviceActivatedOn;
    this.txtvDigitalDeviceIPAddress = txtvDigitalDeviceIPAddress;
    this.txtvDigitalDeviceType = txtvDigitalDeviceType;
    this.txtvMonitoredInfoFragBody = txtvMonitoredInfoFragBody;
    this.txtvMonitoredInfoFragTitle = txtvMonitoredInfoFragTitle;
    this.txtvNoGoBack = txtvNoGoBack;
    this.txtvYesDelete = txtvYesDelete;
  }

  /**
   * Returns the same CardView that was passed to bind, narrowed from the View type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitoredInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater gets no parent layout parameters for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoredInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. That way the inflater
    // returns the layout's own root rather than the parent, which is what bind needs; the root is
    // then added by hand.
    View root = inflater.inflate(R.layout.fragment_monitored_info_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoredInfoDialogBinding bind(@NonNull View rootView) {
    // Leaving the block reports the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both the tooltip and the title views were
      // absent, id would last hold R.id.imgcMonitoredInfoFragTooltip, and only that name would
      // appear in the error.
      id = R.id.imgcMonitoredInfoFragClose;
      ImageButton imgcMonitoredInfoFragClose = ViewBindings.findChildViewById(rootView, id);
      if (imgcMonitoredInfoFragClose == null) {
        break missingId;
      }

      id = R.id.imgcMonitoredInfoFragTooltip;
      ImageView imgcMonitoredInfoFragTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgcMonitoredInfoFragTooltip == null) {
        break missingId;
      }

      id = R.id.txtvDegitalDiviceOS;
      TextView txtvDegitalDiviceOS = ViewBindings.findChildViewById(rootView, id);
      if (txtvDegitalDiviceOS == null) {
        break missingId;
      }

      id = R.id.txtvDigitalDeviceActivatedOn;
      TextView txtvDigitalDeviceActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtvDigitalDeviceActivatedOn == null) {
        break missingId;
      }

      id = R.id.txtvDigitalDeviceIPAddress;
      TextView txtvDigitalDeviceIPAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtvDigitalDeviceIPAddress == null) {
        break missingId;
      }

      id = R.id.txtvDigitalDeviceType;
      TextView txtvDigitalDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (txtvDigitalDeviceType == null) {
        break missingId;
      }

      id = R.id.txtvMonitoredInfoFragBody;
      TextView txtvMonitoredInfoFragBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvMonitoredInfoFragBody == null) {
        break missingId;
      }

      id = R.id.txtvMonitoredInfoFragTitle;
      TextView txtvMonitoredInfoFragTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvMonitoredInfoFragTitle == null) {
        break missingId;
      }

      id = R.id.txtvNoGoBack;
      TextView txtvNoGoBack = ViewBindings.findChildViewById(rootView, id);
      if (txtvNoGoBack == null) {
        break missingId;
      }

      id = R.id.txtvYesDelete;
      TextView txtvYesDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtvYesDelete == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentMonitoredInfoDialogBinding((CardView) rootView, imgcMonitoredInfoFragClose,
          imgcMonitoredInfoFragTooltip, txtvDegitalDiviceOS, txtvDigitalDeviceActivatedOn,
          txtvDigitalDeviceIPAddress, txtvDigitalDeviceType, txtvMonitoredInfoFragBody,
          txtvMonitoredInfoFragTitle, txtvNoGoBack, txtvYesDelete);
    }
    // id still holds the value that failed, and getResourceName turns it into the qualified
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
