/*
 * Gives typed, non-null access to the views of the fragment_device_popup layout, whose root is a
 * CardView holding a header image, close and reactivate controls, a main container and six text
 * views. The inflate overloads create the tree and route it through bind. bind checks ten children
 * by ID in the order they are declared and builds the instance only when all are found. The first
 * missing child stops the checks and is reported by resource name in a NullPointerException.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentDevicePopupBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; the other fields all sit beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnReactivateDevice;

  @NonNull
  public final ImageButton imgbClose;

  @NonNull
  public final ImageView imgvHeader;

  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final TextView txtvActivatedOn;

  @NonNull
  public final TextView txtvDetail;

  @NonNull
  public final TextView txtvDeviceType;

  @NonNull
  public final TextView txtvIpAddress;

  @NonNull
  public final TextView txtvOperatingSystem;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null and never
   * reassigned.
   */
  private FragmentDevicePopupBinding(@NonNull CardView rootView,
      @NonNull Button btnReactivateDevice, @NonNull ImageButton imgbClose,
      @NonNull ImageView imgvHeader, @NonNull LinearLayout llMainContainer,
      @NonNull TextView txtvActivatedOn, @NonNull TextView txtvDetail,
      @NonNull TextView txtvDeviceType, @NonNull TextView txtvIpAddress,
      @NonNull TextView txtvOperatingSystem, @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.btnReactivateDevice = btnReactivateDevice;
    this.imgbClose = imgbClose;
    this.imgvHeader = imgvHeader;
    this.llMainContainer = llMainContainer;
    this.txtvActivatedOn = txtvActivatedOn;
    this.txtvDetail = txtvDetail;
    this.txtvDeviceType = txtvDeviceType;
    this.txtvIpAddress = txtvIpAddress;
    this.txtvOperatingSystem = txtvOperatingSystem;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the card is inflated standalone, without layout params from a
    // parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the return value is always the card root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_device_popup, parent, false);
    // Adding after inflation instead of letting the inflater attach keeps the card as the returned
    // root; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With ten lookups, a layout missing several children still yields one message. For example,
    // if txtv_detail and txtv_title were both absent, the break at txtv_detail ends the block and
    // txtv_title is never checked.
    missingId: {
      id = R.id.btn_reactivate_device;
      Button btnReactivateDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivateDevice == null) {
        break missingId;
      }

      id = R.id.imgb_close;
      ImageButton imgbClose = ViewBindings.findChildViewById(rootView, id);
      if (imgbClose == null) {
        break missingId;
      }

      id = R.id.imgv_header;
      ImageView imgvHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgvHeader == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.txtv_activated_on;
      TextView txtvActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtvActivatedOn == null) {
        break missingId;
      }

      id = R.id.txtv_detail;
      TextView txtvDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtvDetail == null) {
        break missingId;
      }

      id = R.id.txtv_device_type;
      TextView txtvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (txtvDeviceType == null) {
        break missingId;
      }

      id = R.id.txtv_ip_address;
      TextView txtvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtvIpAddress == null) {
        break missingId;
      }

      id = R.id.txtv_operating_system;
      TextView txtvOperatingSystem = ViewBindings.findChildViewById(rootView, id);
      if (txtvOperatingSystem == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      // A root of any type other than CardView makes this cast throw ClassCastException.
      return new FragmentDevicePopupBinding((CardView) rootView, btnReactivateDevice, imgbClose,
          imgvHeader, llMainContainer, txtvActivatedOn, txtvDetail, txtvDeviceType, txtvIpAddress,
          txtvOperatingSystem, txtvTitle);
    }
    // id is whatever the failing lookup set, since nothing after a break reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
