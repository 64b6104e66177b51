/*
 * Supplies EnrollmentVerificationPresenter from five dependencies via UseCaseModule.INSTANCE.
 * ConfigsRepository comes before IEpsRepository here, the reverse of EditPersonalInfo and
 * PhoneVerification, so the arguments must follow this module method exactly. A null presenter
 * throws NullPointerException.
 */
package app.di;

import app.alerts.EnrollmentVerificationPresenter;
import app.config.repository.ConfigsRepository;
import app.eps.repository.IEpsRepository;
import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EnrollmentVerificationPresenterProvider implements Factory<EnrollmentVerificationPresenter> {
  public static EnrollmentVerificationPresenter provideEnrollmentVerificationPresenter(Api api, Session session,
      TelvaVex telvaVex, ConfigsRepository configsRepository, IEpsRepository epsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideEnrollmentVerificationPresenter(api, session, telvaVex, configsRepository, epsRepository));
  }
}
