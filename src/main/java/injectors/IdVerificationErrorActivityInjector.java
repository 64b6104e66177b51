package injectors;

import com.vellania.imc.activities.IdVerificationErrorActivity;

/**
 * The component's entry for IdVerificationErrorActivity (it has no injected fields).
 */
public interface IdVerificationErrorActivityInjector {
  void injectIdVerificationErrorActivity(IdVerificationErrorActivity idVerificationErrorActivity);
}
