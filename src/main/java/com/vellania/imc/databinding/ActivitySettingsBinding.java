/*
 * Holds typed references to the activity_settings layout: a ConstraintLayout root and twenty-seven
 * descendant views, among them text views, a SwitchCompat, containers and two plain View dividers.
 * inflate produces the layout and passes its root to bind. bind resolves the ids one by one in the
 * order the fields are declared, and the first absent one ends the sequence with a
 * NullPointerException naming it. Only a fully resolved tree reaches the private constructor, and
 * all fields are final, so each instance reflects the single tree it was bound to.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ActivitySettingsBinding implements ViewBinding {

  /**
   * Root of the bound tree, returned by getRoot as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout flSettingActPinContainer;

  public final ImageView imgvPlanType;

  public final LinearLayout llSettingsActPin;

  public final TextView logWithBiometricSettingsTextview;

  public final TextView loginTextviewSettings;

  public final TextView passwordSettingsTextview;

  public final TextView pinSettingsTextview;

  public final LinearLayout plantypeSettingsContainer;

  public final TextView plantypeSettingsTextview;

  public final RelativeLayout rlSettingsActBiometric;

  /**
   * Only the switch reference is held; nothing in this class sets its checked state or a listener.
   */
  public final SwitchCompat scSettingsActBiometric;

  public final FrameLayout settingsContainer;

  public final Toolbar tbSettingsAct;

  public final TextView tbSettingsTextview;

  public final TextView txtvPersonalInfo;

  public final TextView txtvPlanTypeTitle;

  public final TextView txtvSettingsActBillingEdit;

  public final TextView txtvSettingsActEmail;

  public final TextView txtvSettingsActName;

  public final TextView txtvSettingsActPasswordEdit;

  public final TextView txtvSettingsActPersonalEdit;

  public final TextView txtvSettingsActPhone;

  public final TextView txtvSettingsActPinEdit;

  public final TextView txtvSettingsBilling;

  public final TextView txtvSettingsPlan;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its presence
   * is checked.
   */
  public final View vSettingsActBiometricDivider;

  public final View vSettingsActPinDivider;

  /**
   * Private, so the only way in is through bind after every view has been found non-null. The
   * arguments are stored as given, with no checks. The parameter order must match the call in bind
   * exactly, since many neighbouring parameters share the TextView type and a swap would still
   * compile.
   */
  private ActivitySettingsBinding(ConstraintLayout rootView, FrameLayout flSettingActPinContainer,
      ImageView imgvPlanType, LinearLayout llSettingsActPin, TextView logWithBiometricSettingsTextview,
      TextView loginTextviewSettings, TextView passwordSettingsTextview, TextView pinSettingsTextview,
      LinearLayout plantypeSettingsContainer, TextView plantypeSettingsTextview,
      RelativeLayout rlSettingsActBiometric, SwitchCompat scSettingsActBiometric,
      FrameLayout settingsContainer, Toolbar tbSettingsAct, TextView tbSettingsTextview,
      TextView txtvPersonalInfo, TextView txtvPlanTypeTitle, TextView txtvSettingsActBillingEdit,
      TextView txtvSettingsActEmail, TextView txtvSettingsActName,
      TextView txtvSettingsActPasswordEdit, TextView txtvSettingsActPersonalEdit,
      TextView txtvSettingsActPhone, TextView txtvSettingsActPinEdit, TextView txtvSettingsBilling,
      TextView txtvSettingsPlan, View vSettingsActBiometricDivider, View vSettingsActPinDivider) {
    this.rootView = rootView;
    this.flSettingActPinContainer = flSettingActPinContainer;
    this.imgvPlanType = imgvPlanType;
    this.llSettingsActPin = llSettingsActPin;
    this.logWithBiometricSettingsTextview = logWithBiometricSettingsTextview;
    this.loginTextviewSettings = loginTextviewSettings;
    this.passwordSettingsTextview = passwordSettingsTextview;
    this.pinSettingsTextview = pinSettingsTextview;
    this.plantypeSettingsContainer = plantypeSettingsContainer;
    this.plantypeSettingsTextview = plantypeSettingsTextview;
    this.rlSettingsActBiometric = rlSettingsActBiometric;
    this.scSettingsActBiometric = scSettingsActBiometric;
    this.settingsContainer = settingsContainer;
    this.tbSettingsAct = tbSettingsAct;
    this.tbSettingsTextview = tbSettingsTextview;
    this.txtvPersonalInfo = txtvPersonalInfo;
    this.txtvPlanTypeTitle = txtvPlanTypeTitle;
    this.txtvSettingsActBillingEdit = txtvSettingsActBillingEdit;
    this.txtvSettingsActEmail = txtvSettingsActEmail;
    this.txtvSettingsActName = txtvSettingsActName;
    this.txtvSettingsActPasswordEdit = txtvSettingsActPasswordEdit;
    this.txtvSettingsActPersonalEdit = txtvSettingsActPersonalEdit;
    this.txtvSettingsActPhone = txtvSettingsActPhone;
    this.txtvSettingsActPinEdit = txtvSettingsActPinEdit;
    this.txtvSettingsBilling = txtvSettingsBilling;
    this.txtvSettingsPlan = txtvSettingsPlan;
    this.vSettingsActBiometricDivider = vSettingsActBiometricDivider;
    this.vSettingsActPinDivider = vSettingsActPinDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time; every call yields the same instance.
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException
   * after inflation.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root; a non-null parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the view passed to bind rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, whether it came from inflate or was inflated
   * elsewhere. rootView must be a ConstraintLayout, but that cast is checked only after all
   * twenty-seven lookups succeed.
   */
  public static ActivitySettingsBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name below.
    int id;
    // Labeled block: a null lookup breaks out with id left on the failing view, skips the
    // constructor call and falls through to the throw. Example: if
    // log_with_biometric_settings_textview is missing, three lookups pass, id stays on that
    // resource, and the message names it.
    missingId: {
      id = R.id.fl_setting_act_pin_container;
      // findChildViewById searches only rootView's descendants and returns null when no match
      // exists. The assignment casts the result, so a view of the wrong class under an id throws
      // ClassCastException rather than taking the null path.
      FrameLayout flSettingActPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSettingActPinContainer == null) {
        break missingId;
      }

      // R.id.imgv_planType must exist under exactly this spelling for the class to compile, so a
      // rename in the layout breaks the build rather than the lookup.
      id = R.id.imgv_planType;
      ImageView imgvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (imgvPlanType == null) {
        break missingId;
      }

      id = R.id.ll_settings_act_pin;
      LinearLayout llSettingsActPin = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsActPin == null) {
        break missingId;
      }

      id = R.id.log_with_biometric_settings_textview;
      TextView logWithBiometricSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (logWithBiometricSettingsTextview == null) {
        break missingId;
      }

      id = R.id.login_textview_settings;
      TextView loginTextviewSettings = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewSettings == null) {
        break missingId;
      }

      id = R.id.password_settings_textview;
      TextView passwordSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingsTextview == null) {
        break missingId;
      }

      id = R.id.pin_settings_textview;
      TextView pinSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (pinSettingsTextview == null) {
        break missingId;
      }

      id = R.id.plantype_settings_container;
      LinearLayout plantypeSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (plantypeSettingsContainer == null) {
        break missingId;
      }

      id = R.id.plantype_settings_textview;
      TextView plantypeSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (plantypeSettingsTextview == null) {
        break missingId;
      }

      id = R.id.rl_settings_act_biometric;
      RelativeLayout rlSettingsActBiometric = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsActBiometric == null) {
        break missingId;
      }

      id = R.id.sc_settings_act_biometric;
      // The cast to SwitchCompat means the view under this id must be a SwitchCompat or a
      // subclass.
      SwitchCompat scSettingsActBiometric = ViewBindings.findChildViewById(rootView, id);
      if (scSettingsActBiometric == null) {
        break missingId;
      }

      id = R.id.settings_container;
      FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.tb_settings_act;
      Toolbar tbSettingsAct = ViewBindings.findChildViewById(rootView, id);
      if (tbSettingsAct == null) {
        break missingId;
      }

      id = R.id.tb_settings_textview;
      TextView tbSettingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (tbSettingsTextview == null) {
        break missingId;
      }

      id = R.id.txtv_personal_info;
      TextView txtvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.txtv_plan_type_title;
      TextView txtvPlanTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPlanTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtv_settings_act_billing_edit;
      TextView txtvSettingsActBillingEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsActBillingEdit == null) {
        break missingId;
      }

      id = R.id.txtv_settings_act_email;
      TextView txtvSettingsActEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsActEmail == null) {
        break missingId;
      }

      id = R.id.txtv_settings_act_name;
      TextView txtvSettingsActName = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsActName == null) {
        break missingId;
      }

      id = R.id.txtv_settings_act_password_edit;
      TextView txtvSettingsActPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsActPasswordEdit == null) {
        break missingId;
      }

      id = R.id.txtv_settings_act_personal_edit;
      TextView txtvSettingsActPersonalEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsActPersonalEdit == null) {
        break missingId;
      }

      id = R.id.txtv_settings_act_phone;
      TextView txtvSettingsActPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsActPhone == null) {
        break missingId;
      }

      id = R.id.txtv_settings_act_pin_edit;
      TextView txtvSettingsActPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsActPinEdit == null) {
        break missingId;
      }

      id = R.id.txtv_settings_billing;
      TextView txtvSettingsBilling = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsBilling == null) {
        break missingId;
      }

      id = R.id.txtv_settings_plan;
      TextView txtvSettingsPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtvSettingsPlan == null) {
        break missingId;
      }

      id = R.id.v_settings_act_biometric_divider;
      // Declared as View, so a divider of any view class satisfies the lookup.
      View vSettingsActBiometricDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSettingsActBiometricDivider == null) {
        break missingId;
      }

      id = R.id.v_settings_act_pin_divider;
      View vSettingsActPinDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSettingsActPinDivider == null) {
        break missingId;
      }

      // Reached only after every check passes; the ConstraintLayout cast throws ClassCastException
      // when the root is another type.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, flSettingActPinContainer,
          imgvPlanType, llSettingsActPin, logWithBiometricSettingsTextview, loginTextviewSettings,
          passwordSettingsTextview, pinSettingsTextview, plantypeSettingsContainer,
          plantypeSettingsTextview, rlSettingsActBiometric, scSettingsActBiometric,
          settingsContainer, tbSettingsAct, tbSettingsTextview, txtvPersonalInfo,
          txtvPlanTypeTitle, txtvSettingsActBillingEdit, txtvSettingsActEmail, txtvSettingsActName,
          txtvSettingsActPasswordEdit, txtvSettingsActPersonalEdit, txtvSettingsActPhone,
          txtvSettingsActPinEdit, txtvSettingsBilling, txtvSettingsPlan,
          vSettingsActBiometricDivider, vSettingsActPinDivider);
    }
    // Runs only after a break; getResourceName expands the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of at the first later use of its field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
