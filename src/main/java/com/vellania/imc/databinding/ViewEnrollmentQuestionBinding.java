/*
 * Wraps the enrollment-question layout, whose root is a ScrollView, and exposes its five child
 * views as final fields. Callers get an instance from inflate, which builds the layout and then
 * calls bind, or from bind on a view tree built elsewhere. bind resolves every required child
 * before constructing anything and throws a NullPointerException naming the first missing one, so
 * a returned binding never holds a partial set of views.
 */
package com.vellania.imc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellania.imc.R;

public final class ViewEnrollmentQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ScrollView; bind casts the view it receives to
   * this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout enrollmentQuestionContainer;

  @NonNull
  public final View enrollmentQuestionDivider;

  @NonNull
  public final TextView enrollmentQuestionTitle;

  /**
   * Filled from the R.id.choices lookup, not from an id matching the field name, so renaming that
   * layout id means changing that lookup.
   */
  @NonNull
  public final RadioGroup questionAnswersRadioGroup;

  @NonNull
  public final TextView questionContent;

  private ViewEnrollmentQuestionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout enrollmentQuestionContainer, @NonNull View enrollmentQuestionDivider,
      @NonNull TextView enrollmentQuestionTitle, @NonNull RadioGroup questionAnswersRadioGroup,
      @NonNull TextView questionContent) {
    this.rootView = rootView;
    this.enrollmentQuestionContainer = enrollmentQuestionContainer;
    this.enrollmentQuestionDivider = enrollmentQuestionDivider;
    this.enrollmentQuestionTitle = enrollmentQuestionTitle;
    this.questionAnswersRadioGroup = questionAnswersRadioGroup;
    this.questionContent = questionContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnrollmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnrollmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment is always false here and done
    // by addView below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_enrollment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnrollmentQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the view that was not
    // found; with both the title and question_content absent, the message names the title because
    // it is checked first.
    missingId: {
      id = R.id.enrollment_question_container;
      LinearLayout enrollmentQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionContainer == null) {
        break missingId;
      }

      id = R.id.enrollment_question_divider;
      View enrollmentQuestionDivider = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionDivider == null) {
        break missingId;
      }

      id = R.id.enrollment_question_title;
      TextView enrollmentQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentQuestionTitle == null) {
        break missingId;
      }

      id = R.id.choices;
      RadioGroup questionAnswersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswersRadioGroup == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      return new ViewEnrollmentQuestionBinding((ScrollView) rootView, enrollmentQuestionContainer,
          enrollmentQuestionDivider, enrollmentQuestionTitle, questionAnswersRadioGroup,
          questionContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
