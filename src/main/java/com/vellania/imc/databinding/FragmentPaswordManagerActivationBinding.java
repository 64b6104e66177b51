/*
 * Gives typed access to thirteen required views of the fragment_pasword_manager_activation layout,
 * among them six separate EditText fields. The inflate overloads inflate the layout detached and
 * pass it to bind. bind finds each view by id in field order, abandons the search at the first
 * absent id and reports it, and otherwise casts the root to ConstraintLayout and hands everything
 * to the private constructor. The binding only stores references; reading, joining or checking the
 * six EditText values is left to whoever holds it.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class FragmentPaswordManagerActivationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is a different object from pwdActivationContainer, which
   * bind finds as a child by id even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six EditText fields are declared and looked up in alphabetical order of their names (Five,
   * Four, One, Six, Three, Two), not in numeric order. Code that needs them in sequence must order
   * them itself.
   */
  @NonNull
  public final EditText etCodeTextValueFive;

  @NonNull
  public final EditText etCodeTextValueFour;

  @NonNull
  public final EditText etCodeTextValueOne;

  @NonNull
  public final EditText etCodeTextValueSix;

  @NonNull
  public final EditText etCodeTextValueThree;

  @NonNull
  public final EditText etCodeTextValueTwo;

  @NonNull
  public final FrameLayout flElreRaFragmentViewLoading;

  @NonNull
  public final LinearLayout llAccessCode;

  @NonNull
  public final ConstraintLayout pwdActivationContainer;

  @NonNull
  public final Button txtvContinueBtn;

  @NonNull
  public final TextView txtvPasteCode;

  @NonNull
  public final TextView txtvPwrManagerBody;

  @NonNull
  public final TextView txtvPwrManagerTitle;

  /**
   * Private; every argument comes from a successful lookup in bind.
   */
  private FragmentPaswordManagerActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCodeTextValueFive, @NonNull EditText etCodeTextValueFour,
      @NonNull EditText etCodeTextValueOne, @NonNull EditText etCodeTextValueSix,
      @NonNull EditText etCodeTextValueThree, @NonNull EditText etCodeTextValueTwo,
      @NonNull FrameLayout flElreRaFragmentViewLoading,
      @NonNull LinearLayout llAccessCode, @NonNull ConstraintLayout pwdActivationContainer,
      @NonNull Button txtvContinueBtn, @NonNull TextView txtvPasteCode,
      @NonNull TextView txtvPwrManagerBody, @NonNull TextView txtvPwrManagerTitle) {
    this.rootView = rootView;
    this.etCodeTextValueFive = etCodeTextValueFive;
    this.etCodeTextValueFour = etCodeTextValueFour;
    this.etCodeTextValueOne = etCodeTextValueOne;
    this.etCodeTextValueSix = etCodeTextValueSix;
    this.etCodeTextValueThree = etCodeTextValueThree;
    this.etCodeTextValueTwo = etCodeTextValueTwo;
    this.flElreRaFragmentViewLoading = flElreRaFragmentViewLoading;
    this.llAccessCode = llAccessCode;
    this.pwdActivationContainer = pwdActivationContainer;
    this.txtvContinueBtn = txtvContinueBtn;
    this.txtvPasteCode = txtvPasteCode;
    this.txtvPwrManagerBody = txtvPwrManagerBody;
    this.txtvPwrManagerTitle = txtvPwrManagerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaswordManagerActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaswordManagerActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root that bind expects. attachToParent
    // then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pasword_manager_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaswordManagerActivationBinding bind(@NonNull View rootView) {
    // Leaving the block reports the first required view that was not found.
    int id;
    missingId: {
      // Suppose etCodeTextValueOne and etCodeTextValueFour were both absent. The break at Four
      // happens first, since Four is looked up before One, and the error names Four.
      id = R.id.etCodeTextValueFive;
      EditText etCodeTextValueFive = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTextValueFive == null) {
        break missingId;
      }

      id = R.id.etCodeTextValueFour;
      EditText etCodeTextValueFour = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTextValueFour == null) {
        break missingId;
      }

      id = R.id.etCodeTextValueOne;
      EditText etCodeTextValueOne = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTextValueOne == null) {
        break missingId;
      }

      id = R.id.etCodeTextValueSix;
      EditText etCodeTextValueSix = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTextValueSix == null) {
        break missingId;
      }

      id = R.id.etCodeTextValueThree;
      EditText etCodeTextValueThree = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTextValueThree == null) {
        break missingId;
      }

      id = R.id.etCodeTextValueTwo;
      EditText etCodeTextValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTextValueTwo == null) {
        break missingId;
      }

      id = R.id.flElreRaFragmentViewLoading;
      FrameLayout flElreRaFragmentViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (flElreRaFragmentViewLoading == null) {
        break missingId;
      }

      id = R.id.llAccessCode;
      LinearLayout llAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (llAccessCode == null) {
        break missingId;
      }

      id = R.id.pwdActivationContainer;
      ConstraintLayout pwdActivationContainer = ViewBindings.findChildViewById(rootView, id);
      if (pwdActivationContainer == null) {
        break missingId;
      }

      id = R.id.txtvContinueBtn;
      // The generic lookup is unchecked, so if the element with this id is not a Button, this
      // assignment throws a ClassCastException rather than reporting a missing view.
      Button txtvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtvContinueBtn == null) {
        break missingId;
      }

      id = R.id.txtvPasteCode;
      TextView txtvPasteCode = ViewBindings.findChildViewById(rootView, id);
      if (txtvPasteCode == null) {
        break missingId;
      }

      id = R.id.txtvPwrManagerBody;
      TextView txtvPwrManagerBody = ViewBindings.findChildViewById(rootView, id);
      if (txtvPwrManagerBody == null) {
        break missingId;
      }

      id = R.id.txtvPwrManagerTitle;
      TextView txtvPwrManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvPwrManagerTitle == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new FragmentPaswordManagerActivationBinding((ConstraintLayout) rootView,
          etCodeTextValueFive, etCodeTextValueFour, etCodeTextValueOne, etCodeTextValueSix,
          etCodeTextValueThree, etCodeTextValueTwo, flElreRaFragmentViewLoading,
          llAccessCode, pwdActivationContainer, txtvContinueBtn, txtvPasteCode,
          txtvPwrManagerBody, txtvPwrManagerTitle);
    }
    // id is the one from the step that broke out, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
