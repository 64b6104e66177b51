/*
 * Supplies SubscriberMonitorPresenter from seven dependencies through UseCaseModule.INSTANCE. It
 * is the only provider here that takes the Android Application, alongside Session, TelvaVex,
 * IEpsRepository and RxUtils.
 */
package app.di;

import android.app.Application;

import app.config.repository.ConfigsRepository;
import app.eps.repository.IEpsRepository;
import app.telvavex.TelvaVex;
import app.network.RxUtils;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.SubscriberMonitorPresenter;

public abstract class SubscriberMonitorPresenterProvider implements Factory<SubscriberMonitorPresenter> {
  public static SubscriberMonitorPresenter provideSubscriberMonitorPresenter(Api api, Session session, TelvaVex telvaVex,
      IEpsRepository epsRepository, RxUtils rxUtils, Application application,
      ConfigsRepository configsRepository) {
    // All seven parameter types differ, so a swap breaks compilation. Only the returned presenter
    // is checked, and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSubscriberMonitorPresenter(api, session, telvaVex, epsRepository, rxUtils, application, configsRepository));
  }
}
