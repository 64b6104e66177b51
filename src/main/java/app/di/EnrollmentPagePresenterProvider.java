/*
 * Supplies EnrollmentPagePresenter from Api, Session and ConfigsRepository via
 * UseCaseModule.INSTANCE. Its signature is the same as EnrollmentPresenterProvider's, so the two
 * differ only in the module method they call. A null result throws NullPointerException.
 */
package app.di;

import app.alerts.EnrollmentPagePresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EnrollmentPagePresenterProvider implements Factory<EnrollmentPagePresenter> {
  public static EnrollmentPagePresenter provideEnrollmentPagePresenter(Api api, Session session,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideEnrollmentPagePresenter(api, session, configsRepository));
  }
}
