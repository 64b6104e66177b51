/*
 * Binds the fragment_digital_devices_installed_dialog layout, whose root is a CardView, to six
 * typed fields: an image button, an image view and four text views. Every inflate path ends in
 * bind, which looks up each child by ID in declaration order. bind either returns an instance with
 * all fields set or throws a NullPointerException naming the first missing child's resource.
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

public final class FragmentDigitalDevicesInstalledDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imgcDegitalDevicesFragClose;

  @NonNull
  public final ImageView imgcDigitalDevicesFragTooltip;

  @NonNull
  public final TextView txtvDegitalDevicesFragBody;

  @NonNull
  public final TextView txtvDegitalDevicesFragTitle;

  /**
   * Typed as TextView rather than Button, like txtvYesInstallReactivate below, so only TextView
   * members are available without a cast.
   */
  @NonNull
  public final TextView txtvNoGoBack;

  @NonNull
  public final TextView txtvYesInstallReactivate;

  /**
   * Only bind constructs this, after all six lookups succeed.
   */
  private FragmentDigitalDevicesInstalledDialogBinding(@NonNull CardView rootView,
      @NonNull ImageButton imgcDegitalDevicesFragClose,
      @NonNull ImageView imgcDigitalDevicesFragTooltip, @NonNull TextView txtvDegitalDevicesFragBody,
      @NonNull TextView txtvDegitalDevicesFragTitle, @NonNull TextView txtvNoGoBack,
      @NonNull TextView txtvYesInstallReactivate) {
    this.rootView = rootView;
    this.imgcDegitalDevicesFragClose = imgcDegitalDevicesFragClose;
    this.imgcDigitalDevicesFragTooltip = imgcDigitalDevicesFragTooltip;
    this.txtvDegitalDevicesFragBody = txtvDegitalDevicesFragBody;
    this.txtvDegitalDevicesFragTitle = txtvDegitalDevicesFragTitle;
    this.txtvNoGoBack = txtvNoGoBack;
    this.txtvYesInstallReactivate = txtvYesInstallReactivate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalDevicesInstalledDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only valid pairing when there is
    // no parent, since true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDevicesInstalledDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the CardView root itself; parent, if non-null, only
    // provides layout params here.
    View root = inflater.inflate(R.layout.fragment_digital_devices_installed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the root is already in parent before bind can throw for a
    // missing child.
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDevicesInstalledDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order and the first null breaks out. If only txtv_no_go_back were
    // missing, the four earlier views are found, id ends as txtv_no_go_back, and
    // txtv_yes_install_reactivate is never looked up.
    missingId: {
      id = R.id.imgc_degital_devices_frag_close;
      ImageButton imgcDegitalDevicesFragClose = ViewBindings.findChildViewById(rootView, id);
      if (imgcDegitalDevicesFragClose == null) {
        break missingId;
      }

      id = R.id.imgc_digital_devices_frag_tooltip;
      ImageView imgcDigitalDevicesFragTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgcDigitalDevicesFragTooltip == null) {
        break missingId;
      }

      id = R.id.txtv_degital_devices_frag_body;
      TextView txtvDegitalDevicesFragBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvDegitalDevicesFragBody == null) {
        break missingId;
      }

      id = R.id.txtv_degital_devices_frag_title;
      TextView txtvDegitalDevicesFragTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvDegitalDevicesFragTitle == null) {
        break missingId;
      }

      id = R.id.txtv_no_go_back;
      TextView txtvNoGoBack = ViewBindings.findChildViewById(rootView, id);
      if (txtvNoGoBack == null) {
        break missingId;
      }

      id = R.id.txtv_yes_install_reactivate;
      TextView txtvYesInstallReactivate = ViewBindings.findChildViewById(rootView, id);
      if (txtvYesInstallReactivate == null) {
        break missingId;
      }

      // This cast requires the root to be a CardView and throws ClassCastException otherwise.
      return new FragmentDigitalDevicesInstalledDialogBinding((CardView) rootView,
          imgcDegitalDevicesFragClose, imgcDigitalDevicesFragTooltip, txtvDegitalDevicesFragBody,
          txtvDegitalDevicesFragTitle, txtvNoGoBack, txtvYesInstallReactivate);
    }
    // Only reached via a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
