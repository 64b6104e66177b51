/*
 * Builds the AlertMapPresenter by handing Api, UriHelper and ConfigsRepository to UseCaseModule's
 * shared INSTANCE. checkNotNullFromProvides throws NullPointerException if the module returns
 * null, so callers never receive null.
 */
package app.di;

import app.alerts.AlertMapPresenter;
import app.config.repository.ConfigsRepository;
import app.network.UriHelper;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertMapPresenterProvider implements Factory<AlertMapPresenter> {
  public static AlertMapPresenter provideAlertMapPresenter(Api api, UriHelper uriHelper,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAlertMapPresenter(api, uriHelper, configsRepository));
  }
}
