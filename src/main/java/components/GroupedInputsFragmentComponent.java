/*
 * One injection entry for EnrollmentGroupedInputs; AppFragmentComponent extends this interface to
 * take it on.
 */
package components;

import com.vellania.imc.fragments.EnrollmentGroupedInputs;

/**
 * The component's entry for EnrollmentGroupedInputs.
 */
public interface GroupedInputsFragmentComponent {
  void injectEnrollmentGroupedInputs(EnrollmentGroupedInputs enrollmentGroupedInputs);
}
