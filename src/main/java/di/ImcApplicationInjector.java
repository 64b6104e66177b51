package di;

import com.vellania.imc.api.Session;
import com.vellania.imc.application.ImcApplication;

/**
 * Injects ImcApplication: the singleton component's entry for the application, and the setter of its
 * injected field.
 */
public interface ImcApplicationInjector {
  void injectImcApplication(ImcApplication imcApplication);

  static void injectSession(ImcApplication instance, Session session) {
    instance.session = session;
  }
}
