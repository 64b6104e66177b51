/*
 * Supplies AlertsPresenter by passing seven dependencies, among them UriHelper, TelvaVex and
 * IEpsRepository, to UseCaseModule.INSTANCE in their declared order.
 */
package app.di;

import app.alerts.AlertsPresenter;
import app.config.repository.ConfigsRepository;
import app.eps.repository.IEpsRepository;
import app.telvavex.TelvaVex;
import app.network.RxUtils;
import app.network.UriHelper;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertsPresenterProvider implements Factory<AlertsPresenter> {
  public static AlertsPresenter provideAlertsPresenter(Api api, Session session, RxUtils rxUtils,
      UriHelper uriHelper, TelvaVex telvaVex, IEpsRepository epsRepository,
      ConfigsRepository configsRepository) {
    // All seven parameter types differ, so a swapped argument fails to compile. Only the returned
    // presenter is null-checked, and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAlertsPresenter(api, session, rxUtils, uriHelper, telvaVex, epsRepository, configsRepository));
  }
}
