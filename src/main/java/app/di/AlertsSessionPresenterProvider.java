/*
 * Supplies SessionPresenter from Api, Session and ConfigsRepository, all read through
 * UseCaseModule.INSTANCE.
 */
package app.di;

import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.SessionPresenter;

public abstract class AlertsSessionPresenterProvider implements Factory<SessionPresenter> {
  /**
   * Binds presenter.SessionPresenter through provideApiSessionPresenter, like
   * SessionPresenterProvider; null throws NullPointerException.
   */
  public static SessionPresenter provideAlertsSessionPresenter(Api api, Session session,
      ConfigsRepository configsRepository) {
    // Keeps no cached instance, so each call returns whatever the module produces for that call.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideApiSessionPresenter(api, session, configsRepository));
  }
}
