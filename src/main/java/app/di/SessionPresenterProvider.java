/*
 * Supplies SessionPresenter from Api, Session and ConfigsRepository through
 * UseCaseModule.INSTANCE.
 */
package app.di;

import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.SessionPresenter;

public abstract class SessionPresenterProvider implements Factory<SessionPresenter> {
  /**
   * Binds presenter.SessionPresenter; AlertsSessionPresenterProvider binds the same class
   * through provideApiSessionPresenter. Null throws NullPointerException.
   */
  public static SessionPresenter provideSessionPresenter(Api api, Session session,
      ConfigsRepository configsRepository) {
    // Three providers here yield SessionPresenter from the same three inputs, each through a
    // different module method: provideSessionPresenter here, provideApiSessionPresenter and
    // provideSessionService.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSessionPresenter(api, session, configsRepository));
  }
}
