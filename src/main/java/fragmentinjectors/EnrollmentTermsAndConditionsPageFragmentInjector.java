package fragmentinjectors;

import com.vellania.imc.fragments.EnrollmentTermsAndConditionsPageFragment;

/**
 * The component's entry for EnrollmentTermsAndConditionsPageFragment (it has no injected fields).
 */
public interface EnrollmentTermsAndConditionsPageFragmentInjector {
  void injectEnrollmentTermsAndConditionsPageFragment(EnrollmentTermsAndConditionsPageFragment enrollmentTermsAndConditionsPageFragment);
}
