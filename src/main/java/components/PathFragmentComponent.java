package components;

import com.vellania.imc.fragments.EnrollmentPathFragment;

/**
 * The component's entry for EnrollmentPathFragment.
 */
public interface PathFragmentComponent {
  void injectEnrollmentPathFragment(EnrollmentPathFragment enrollmentPathFragment);
}
