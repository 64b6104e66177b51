package app.di;

import app.alerts.AlertPresenter;
import app.config.repository.ConfigsRepository;
import app.network.RxUtils;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertPresenterProvider implements Factory<AlertPresenter> {
  /**
   * Takes RxUtils but no TelvaVex; all four arguments go to UseCaseModule, and a null presenter
   * throws NullPointerException.
   */
  public static AlertPresenter provideAlertPresenter(Api api, Session session, RxUtils rxUtils,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAlertPresenter(api, session, rxUtils, configsRepository));
  }
}
