package components;

import com.vellania.imc.fragments.EnrollmentPageFragment;

/**
 * The component's entry for EnrollmentPageFragment.
 */
public interface PageFragmentComponent {
  void injectEnrollmentPageFragment(EnrollmentPageFragment enrollmentPageFragment);
}
