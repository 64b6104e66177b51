package fragmentinjectors;

import com.vellania.imc.fragments.EnrollmentTermsAndConditionsPageFragment;

/**
 * Injects EnrollmentTermsAndConditionsPageFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentTermsAndConditionsPageFragmentInjector {
  void injectEnrollmentTermsAndConditionsPageFragment(EnrollmentTermsAndConditionsPageFragment enrollmentTermsAndConditionsPageFragment);
}
