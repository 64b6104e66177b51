/*
 * One injection entry for EnrollmentFixSubmissionErrorsPageFragment; AppFragmentComponent extends
 * this interface, so every fragment component offers the call.
 */
package components;

import com.vellania.imc.fragments.EnrollmentFixSubmissionErrorsPageFragment;

/**
 * The component's entry for EnrollmentFixSubmissionErrorsPageFragment.
 */
public interface FixSubmissionErrorsPageFragmentComponent {
  void injectEnrollmentFixSubmissionErrorsPageFragment(EnrollmentFixSubmissionErrorsPageFragment enrollmentFixSubmissionErrorsPageFragment);
}
