/*
 * Gives typed access to the views of R.layout.activity_digital_privacy_devices, a layout whose
 * name differs from this class name. bind resolves sixteen child views by id and stores them in
 * final fields. They include a devices RecyclerView, a NestedScrollView, several FrameLayout
 * containers, two LinearLayout groups, a toolbar with its title, and four text views. inflate
 * builds the tree and hands it to bind. bind either returns a binding that holds every view or
 * throws a NullPointerException naming the first id it could not find. Several field names do not
 * follow their ids, so search by id when changing the layout.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivityElreRaDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddDevice;

  @NonNull
  public final LinearLayout btnWarningContainer;

  @NonNull
  public final RecyclerView devicesListview;

  @NonNull
  public final NestedScrollView digitalDevicePrivacyScrollView;

  @NonNull
  public final FrameLayout flElreRaViewLoading;

  @NonNull
  public final FrameLayout flPasswordManagerActivationContainer;

  @NonNull
  public final ImageView imgvBaseCircle;

  @NonNull
  public final LinearLayout llElreRaDevices;

  @NonNull
  public final LinearLayout llElreRaMain;

  @NonNull
  public final FrameLayout privacyDigitalContainer;

  @NonNull
  public final Toolbar tbPrivacyDevicesInstall;

  @NonNull
  public final TextView tbPrivacyDevicesInstallTitle;

  @NonNull
  public final TextView txtvDigitalDevicesBody;

  @NonNull
  public final TextView txtvDigitalDevicesBtnText;

  @NonNull
  public final TextView txtvDigitalDevicesSectionTitle;

  @NonNull
  public final TextView txtvDigitalDevicesTitle;

  private ActivityElreRaDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddDevice, @NonNull LinearLayout btnWarningContainer,
      @NonNull RecyclerView devicesListview, @NonNull NestedScrollView digitalDevicePrivacyScrollView,
      @NonNull FrameLayout flElreRaViewLoading,
      @NonNull FrameLayout flPasswordManagerActivationContainer, @NonNull ImageView imgvBaseCircle,
      @NonNull LinearLayout llElreRaDevices, @NonNull LinearLayout llElreRaMain,
      @NonNull FrameLayout privacyDigitalContainer, @NonNull Toolbar tbPrivacyDevicesInstall,
      @NonNull TextView tbPrivacyDevicesInstallTitle, @NonNull TextView txtvDigitalDevicesBody,
      @NonNull TextView txtvDigitalDevicesBtnText, @NonNull TextView txtvDigitalDevicesSectionTitle,
      @NonNull TextView txtvDigitalDevicesTitle) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnWarningContainer = btnWarningContainer;
    this.devicesListview = devicesListview;
    this.digitalDevicePrivacyScrollView = digitalDevicePrivacyScrollView;
    this.flElreRaViewLoading = flElreRaViewLoading;
    this.flPasswordManagerActivationContainer = flPasswordManagerActivationContainer;
    this.imgvBaseCircle = imgvBaseCircle;
    this.llElreRaDevices = llElreRaDevices;
    this.llElreRaMain = llElreRaMain;
    this.privacyDigitalContainer = privacyDigitalContainer;
    this.tbPrivacyDevicesInstall = tbPrivacyDevicesInstall;
    this.tbPrivacyDevicesInstallTitle = tbPrivacyDevicesInstallTitle;
    this.txtvDigitalDevicesBody = txtvDigitalDevicesBody;
    this.txtvDigitalDevicesBtnText = txtvDigitalDevicesBtnText;
    this.txtvDigitalDevicesSectionTitle = txtvDigitalDevicesSectionTitle;
    this.txtvDigitalDevicesTitle = txtvDigitalDevicesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElreRaDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElreRaDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is activity_digital_privacy_devices. attachToRoot is false, so
    // parent only supplies layout params. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_digital_privacy_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElreRaDevicesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is assigned before each of the sixteen lookups. A break leaves id at the missing view,
    // and the code after the block uses it in the error message.
    missingId: {
      id = R.id.btnAddDevice;
      // findChildViewById infers the target type from the variable it is assigned to. A view of a
      // different class under this id throws ClassCastException, not the missing-view error.
      ImageView btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btnWarningContainer;
      LinearLayout btnWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnWarningContainer == null) {
        break missingId;
      }

      id = R.id.devices_listview;
      RecyclerView devicesListview = ViewBindings.findChildViewById(rootView, id);
      if (devicesListview == null) {
        break missingId;
      }

      id = R.id.digital_device_privacy_scroll_view;
      NestedScrollView digitalDevicePrivacyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (digitalDevicePrivacyScrollView == null) {
        break missingId;
      }

      id = R.id.fl_digital_privacy_view_loading;
      // The id and the field name differ here. Renaming the id in the layout means changing this
      // lookup, while the field name can stay as it is.
      FrameLayout flElreRaViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (flElreRaViewLoading == null) {
        break missingId;
      }

      id = R.id.fl_password_manager_activation_container;
      FrameLayout flPasswordManagerActivationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPasswordManagerActivationContainer == null) {
        break missingId;
      }

      id = R.id.imgv_base_circle;
      ImageView imgvBaseCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgvBaseCircle == null) {
        break missingId;
      }

      id = R.id.ll_digital_privacy_devices;
      LinearLayout llElreRaDevices = ViewBindings.findChildViewById(rootView, id);
      if (llElreRaDevices == null) {
        break missingId;
      }

      id = R.id.ll_digital_privacy_main;
      LinearLayout llElreRaMain = ViewBindings.findChildViewById(rootView, id);
      if (llElreRaMain == null) {
        break missingId;
      }

      id = R.id.privacy_digital_container;
      FrameLayout privacyDigitalContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyDigitalContainer == null) {
        break missingId;
      }

      id = R.id.tb_privacy_devices_install;
      Toolbar tbPrivacyDevicesInstall = ViewBindings.findChildViewById(rootView, id);
      if (tbPrivacyDevicesInstall == null) {
        break missingId;
      }

      id = R.id.tb_privacy_devices_install_title;
      TextView tbPrivacyDevicesInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbPrivacyDevicesInstallTitle == null) {
        break missingId;
      }

      id = R.id.txtv_digital_devices_body;
      TextView txtvDigitalDevicesBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvDigitalDevicesBody == null) {
        break missingId;
      }

      id = R.id.txtv_digital_devices_btn_text;
      TextView txtvDigitalDevicesBtnText = ViewBindings.findChildViewById(rootView, id);
      if (txtvDigitalDevicesBtnText == null) {
        break missingId;
      }

      id = R.id.txtv_digital_devices_section_title;
      TextView txtvDigitalDevicesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvDigitalDevicesSectionTitle == null) {
        break missingId;
      }

      id = R.id.txtv_digital_devices_title;
      TextView txtvDigitalDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvDigitalDevicesTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The arguments
      // must follow the constructor's parameter order, because many of them share a type. Swapping
      // two FrameLayouts or two TextViews would compile but bind the wrong views.
      return new ActivityElreRaDevicesBinding((ConstraintLayout) rootView, btnAddDevice,
          btnWarningContainer, devicesListview, digitalDevicePrivacyScrollView,
          flElreRaViewLoading, flPasswordManagerActivationContainer, imgvBaseCircle,
          llElreRaDevices, llElreRaMain, privacyDigitalContainer,
          tbPrivacyDevicesInstall, tbPrivacyDevicesInstallTitle, txtvDigitalDevicesBody,
          txtvDigitalDevicesBtnText, txtvDigitalDevicesSectionTitle, txtvDigitalDevicesTitle);
    }
    // Converts the id into a readable resource name, for example one ending in
    // id/devices_listview, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
