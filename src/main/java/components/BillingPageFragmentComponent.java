/*
 * One injection entry for EnrollmentBillingPageFragment; AppFragmentComponent extends this
 * interface to take it on.
 */
package components;

import com.vellania.imc.fragments.EnrollmentBillingPageFragment;

/**
 * The component's entry for EnrollmentBillingPageFragment.
 */
public interface BillingPageFragmentComponent {
  void injectEnrollmentBillingPageFragment(EnrollmentBillingPageFragment enrollmentBillingPageFragment);
}
