/*
 * Supplies EnrollmentPresenter through UseCaseModule.INSTANCE from Api, Session and
 * ConfigsRepository, passed unchanged in that order. checkNotNullFromProvides turns a null module
 * result into NullPointerException.
 */
package app.di;

import app.alerts.EnrollmentPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EnrollmentPresenterProvider implements Factory<EnrollmentPresenter> {
  public static EnrollmentPresenter provideEnrollmentPresenter(Api api, Session session,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideEnrollmentPresenter(api, session, configsRepository));
  }
}
