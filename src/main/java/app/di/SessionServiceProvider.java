/*
 * Supplies SessionPresenter, not a separate service type, through UseCaseModule's
 * provideSessionService from Api, Session and ConfigsRepository. A null result throws
 * NullPointerException.
 */
package app.di;

import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.SessionPresenter;

public abstract class SessionServiceProvider implements Factory<SessionPresenter> {
  public static SessionPresenter provideSessionService(Api api, Session session,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSessionService(api, session, configsRepository));
  }
}
