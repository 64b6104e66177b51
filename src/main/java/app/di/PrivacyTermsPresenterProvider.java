/*
 * Supplies presenter.PrivacyTermsPresenter from Api, Session, IEpsRepository and ConfigsRepository
 * via UseCaseModule.INSTANCE. Its type comes from the presenter package rather than app.alerts. A
 * null returned by the module throws NullPointerException.
 */
package app.di;

import app.config.repository.ConfigsRepository;
import app.eps.repository.IEpsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.PrivacyTermsPresenter;

public abstract class PrivacyTermsPresenterProvider implements Factory<PrivacyTermsPresenter> {
  public static PrivacyTermsPresenter providePrivacyTermsPresenter(Api api, Session session,
      IEpsRepository epsRepository, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePrivacyTermsPresenter(api, session, epsRepository, configsRepository));
  }
}
