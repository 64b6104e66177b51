/*
 * Supplies LogoutPresenter from Api, Session, RxUtils, UriHelper and ConfigsRepository via
 * UseCaseModule.INSTANCE. It shares the Session, RxUtils and UriHelper inputs with the login and
 * alerts providers but takes no TelvaVex. A null result throws NullPointerException.
 */
package app.di;

import app.alerts.LogoutPresenter;
import app.config.repository.ConfigsRepository;
import app.network.RxUtils;
import app.network.UriHelper;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LogoutPresenterProvider implements Factory<LogoutPresenter> {
  public static LogoutPresenter provideLogoutPresenter(Api api, Session session, RxUtils rxUtils,
      UriHelper uriHelper, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLogoutPresenter(api, session, rxUtils, uriHelper, configsRepository));
  }
}
