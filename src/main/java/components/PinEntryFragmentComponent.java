/*
 * One injection entry for EnrollmentPinEntryFragment; AppFragmentComponent extends this interface
 * to take it on.
 */
package components;

import com.vellania.imc.fragments.EnrollmentPinEntryFragment;

/**
 * The component's entry for EnrollmentPinEntryFragment.
 */
public interface PinEntryFragmentComponent {
  void injectEnrollmentPinEntryFragment(EnrollmentPinEntryFragment enrollmentPinEntryFragment);
}
