/*
 * Supplies PhoneVerificationPresenter from Api, Session, IEpsRepository and ConfigsRepository via
 * UseCaseModule.INSTANCE. Its signature is exactly that of EditPersonalInfoPresenterProvider and
 * PrivacyTermsPresenterProvider, so only the module method differs. A null result throws
 * NullPointerException.
 */
package app.di;

import app.alerts.PhoneVerificationPresenter;
import app.config.repository.ConfigsRepository;
import app.eps.repository.IEpsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PhoneVerificationPresenterProvider implements Factory<PhoneVerificationPresenter> {
  public static PhoneVerificationPresenter providePhoneVerificationPresenter(Api api, Session session,
      IEpsRepository epsRepository, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePhoneVerificationPresenter(api, session, epsRepository, configsRepository));
  }
}
