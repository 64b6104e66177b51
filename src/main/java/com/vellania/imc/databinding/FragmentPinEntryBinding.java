/*
 * Wraps the fragment_pin_entry layout so callers reach its digit keys, biometric and delete
 * buttons, text views and toolbar through typed final fields instead of repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up every required
 * child by id in a fixed order, and only when all are found does it call the private constructor.
 * A missing child stops binding at once with a NullPointerException naming that child's resource,
 * so a returned binding has every field set.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellania.imc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPinEntryBinding implements ViewBinding {
/**
 * Top-level view of the inflated layout; it is private, so callers reach it only through getRoot,
 * which returns it typed as a ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * The ten digit keys button0 to button9 are separate fields, each found by its own id in bind.
 */
@NonNull
public final Button button0;

@NonNull
public final Button button1;

@NonNull
public final Button button2;

@NonNull
public final Button button3;

@NonNull
public final Button button4;

@NonNull
public final Button button5;

@NonNull
public final Button button6;

@NonNull
public final Button button7;

@NonNull
public final Button button8;

@NonNull
public final Button button9;

@NonNull
public final ImageButton buttonBiometric;

@NonNull
public final ImageButton buttonDeleteBack;

@NonNull
public final LinearLayout etlayoutPinEntry;

@NonNull
public final TableLayout numericPad;

@NonNull
public final ScrollView numericPadScrollview;

@NonNull
public final FrameLayout pinEntryBottomView;

@NonNull
public final TextView pinEntryInfoText;

@NonNull
public final TextView pinEntrySignOutText;

@NonNull
public final TextView pinEntryToolbarText;

/**
 * The four table rows are required like every other field, so dropping a row id from the layout
 * makes bind throw even if no caller uses that row.
 */
@NonNull
public final TableRow tableRow1;

@NonNull
public final TableRow tableRow2;

@NonNull
public final TableRow tableRow3;

@NonNull
public final TableRow tableRow4;

@NonNull
public final TextView textviewForgotpin;

@NonNull
public final Toolbar toolbarPinEntryToolbar;

/**
 * Private, so instances come only from bind, which has already rejected any null view. The
 * argument order must match the call in bind exactly: many parameters share a type, and a swapped
 * pair would still compile while pointing fields at the wrong views.
 */
private FragmentPinEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Button button0,
    @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
    @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
    @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
    @NonNull ImageButton buttonBiometric, @NonNull ImageButton buttonDeleteBack,
    @NonNull LinearLayout etlayoutPinEntry, @NonNull TableLayout numericPad,
    @NonNull ScrollView numericPadScrollview, @NonNull FrameLayout pinEntryBottomView,
    @NonNull TextView pinEntryInfoText, @NonNull TextView pinEntrySignOutText,
    @NonNull TextView pinEntryToolbarText, @NonNull TableRow tableRow1,
    @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
    @NonNull TextView textviewForgotpin, @NonNull Toolbar toolbarPinEntryToolbar) {
  this.rootView = rootView;
  this.button0 = button0;
  this.button1 = button1;
  this.button2 = button2;
  this.button3 = button3;
  this.button4 = button4;
  this.button5 = button5;
  this.button6 = button6;
  this.button7 = button7;
  this.button8 = button8;
  this.button9 = button9;
  this.buttonBiometric = buttonBiometric;
  this.buttonDeleteBack = buttonDeleteBack;
  this.etlayoutPinEntry = etlayoutPinEntry;
  this.numericPad = numericPad;
  this.numericPadScrollview = numericPadScrollview;
  this.pinEntryBottomView = pinEntryBottomView;
  this.pinEntryInfoText = pinEntryInfoText;
  this.pinEntrySignOutText = pinEntrySignOutText;
  this.pinEntryToolbarText = pinEntryToolbarText;
  this.tableRow1 = tableRow1;
  this.tableRow2 = tableRow2;
  this.tableRow3 = tableRow3;
  this.tableRow4 = tableRow4;
  this.textviewForgotpin = textviewForgotpin;
  this.toolbarPinEntryToolbar = toolbarPinEntryToolbar;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentPinEntryBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attaching, so the root gets no layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPinEntryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always passes false to the inflater, so the parent only supplies layout params for the root;
  // attaching, when asked for, is done by hand in the next step.
  View root = inflater.inflate(R.layout.fragment_pin_entry, parent, false);
  // When attachToParent is true, parent must be non-null, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding happens after any attaching, so a failed lookup throws after the root has already been
  // added to parent.
  return bind(root);
}

@NonNull
public static FragmentPinEntryBinding bind(@NonNull View rootView) {
  // id keeps the last looked-up view id so a missing view can be reported by name.
  int id;
  // Each failed lookup breaks out to the throw below with id still holding the id that failed. The
  // block is left normally only through its return, so the code after it runs only on failure.
  missingId: {
    // Lookups run in this order and stop at the first missing view. For example, if both
    // buttonBiometric and textviewForgotpin were absent, only buttonBiometric would be reported,
    // because it is checked first.
    id = R.id.button0;
    // The result is assigned straight to a Button, so a view of another class under this id throws
    // ClassCastException instead of taking the missing-view path.
    Button button0 = ViewBindings.findChildViewById(rootView, id);
    if (button0 == null) {
      break missingId;
    }

    id = R.id.button1;
    Button button1 = ViewBindings.findChildViewById(rootView, id);
    if (button1 == null) {
      break missingId;
    }

    id = R.id.button2;
    Button button2 = ViewBindings.findChildViewById(rootView, id);
    if (button2 == null) {
      break missingId;
    }

    id = R.id.button3;
    Button button3 = ViewBindings.findChildViewById(rootView, id);
    if (button3 == null) {
      break missingId;
    }

    id = R.id.button4;
    Button button4 = ViewBindings.findChildViewById(rootView, id);
    if (button4 == null) {
      break missingId;
    }

    id = R.id.button5;
    Button button5 = ViewBindings.findChildViewById(rootView, id);
    if (button5 == null) {
      break missingId;
    }

    id = R.id.button6;
    Button button6 = ViewBindings.findChildViewById(rootView, id);
    if (button6 == null) {
      break missingId;
    }

    id = R.id.button7;
    Button button7 = ViewBindings.findChildViewById(rootView, id);
    if (button7 == null) {
      break missingId;
    }

    id = R.id.button8;
    Button button8 = ViewBindings.findChildViewById(rootView, id);
    if (button8 == null) {
      break missingId;
    }

    id = R.id.button9;
    Button button9 = ViewBindings.findChildViewById(rootView, id);
    if (button9 == null) {
      break missingId;
    }

    id = R.id.buttonBiometric;
    ImageButton buttonBiometric = ViewBindings.findChildViewById(rootView, id);
    if (buttonBiometric == null) {
      break missingId;
    }

    id = R.id.buttonDeleteBack;
    ImageButton buttonDeleteBack = ViewBindings.findChildViewById(rootView, id);
    if (buttonDeleteBack == null) {
      break missingId;
    }

    id = R.id.etlayoutPinEntry;
    LinearLayout etlayoutPinEntry = ViewBindings.findChildViewById(rootView, id);
    if (etlayoutPinEntry == null) {
      break missingId;
    }

    id = R.id.numericPad;
    TableLayout numericPad = ViewBindings.findChildViewById(rootView, id);
    if (numericPad == null) {
      break missingId;
    }

    id = R.id.numericPadScrollview;
    ScrollView numericPadScrollview = ViewBindings.findChildViewById(rootView, id);
    if (numericPadScrollview == null) {
      break missingId;
    }

    id = R.id.pinEntryBottomView;
    FrameLayout pinEntryBottomView = ViewBindings.findChildViewById(rootView, id);
    if (pinEntryBottomView == null) {
      break missingId;
    }

    id = R.id.pinEntryInfoText;
    TextView pinEntryInfoText = ViewBindings.findChildViewById(rootView, id);
    if (pinEntryInfoText == null) {
      break missingId;
    }

    id = R.id.pinEntrySignOutText;
    TextView pinEntrySignOutText = ViewBindings.findChildViewById(rootView, id);
    if (pinEntrySignOutText == null) {
      break missingId;
    }

    id = R.id.pinEntryToolbarText;
    TextView pinEntryToolbarText = ViewBindings.findChildViewById(rootView, id);
    if (pinEntryToolbarText == null) {
      break missingId;
    }

    id = R.id.tableRow1;
    TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
    if (tableRow1 == null) {
      break missingId;
    }

    id = R.id.tableRow2;
    TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
    if (tableRow2 == null) {
      break missingId;
    }

    id = R.id.tableRow3;
    TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
    if (tableRow3 == null) {
      break missingId;
    }

    id = R.id.tableRow4;
    TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
    if (tableRow4 == null) {
      break missingId;
    }

    id = R.id.textviewForgotpin;
    TextView textviewForgotpin = ViewBindings.findChildViewById(rootView, id);
    if (textviewForgotpin == null) {
      break missingId;
    }

    id = R.id.toolbarPinEntryToolbar;
    Toolbar toolbarPinEntryToolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbarPinEntryToolbar == null) {
      break missingId;
    }

    // Reached only after all 26 lookups succeed; the cast needs the layout's root to be a
    // ConstraintLayout, and any other root type throws ClassCastException here.
    return new FragmentPinEntryBinding((ConstraintLayout) rootView, button0, button1, button2,
        button3, button4, button5, button6, button7, button8, button9, buttonBiometric,
        buttonDeleteBack, etlayoutPinEntry, numericPad, numericPadScrollview, pinEntryBottomView,
        pinEntryInfoText, pinEntrySignOutText, pinEntryToolbarText, tableRow1, tableRow2, tableRow3,
        tableRow4, textviewForgotpin, toolbarPinEntryToolbar);
  }
  // Turns the int id into its resource name so the message names the missing view, e.g.
  // com.vellania.imc:id/button0 when the first lookup fails.
  String missingId = rootView.getResources().getResourceName(id);
  // The exception is unchecked, so a layout that loses any bound id fails at bind time rather than
  // later, when a field is first used.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
