/*
 * Supplies ServiceDetailsPresenter from Api, TelvaVex and ConfigsRepository via
 * UseCaseModule.INSTANCE. TelvaVex comes before ConfigsRepository here, unlike in
 * ProtectionItemsPresenterProvider, so follow the module signature. A null result throws
 * NullPointerException.
 */
package app.di;

import app.alerts.ServiceDetailsPresenter;
import app.config.repository.ConfigsRepository;
import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceDetailsPresenterProvider implements Factory<ServiceDetailsPresenter> {
  public static ServiceDetailsPresenter provideServiceDetailsPresenter(Api api, TelvaVex telvaVex,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideServiceDetailsPresenter(api, telvaVex, configsRepository));
  }
}
