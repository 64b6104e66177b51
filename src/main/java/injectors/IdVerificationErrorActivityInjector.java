package injectors;

import com.vellania.imc.activities.IdVerificationErrorActivity;

/**
 * Injects IdVerificationErrorActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface IdVerificationErrorActivityInjector {
  void injectIdVerificationErrorActivity(IdVerificationErrorActivity idVerificationErrorActivity);
}
