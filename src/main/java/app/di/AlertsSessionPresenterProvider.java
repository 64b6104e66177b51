package app.di;

import app.alerts.SessionPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertsSessionPresenterProvider implements Factory<SessionPresenter> {
  /**
   * Binds app.alerts.SessionPresenter, distinct from presenter.SessionPresenter in
   * SessionPresenterProvider; null throws NullPointerException.
   */
  public static SessionPresenter provideAlertsSessionPresenter(Api api, Session session,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAlertsSessionPresenter(api, session, configsRepository));
  }
}
