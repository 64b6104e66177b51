/*
 * Supplies PrepayPresenter from Api and ConfigsRepository through UseCaseModule.INSTANCE,
 * delegating once per call without caching. A null presenter makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package app.di;

import app.alerts.PrepayPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrepayPresenterProvider implements Factory<PrepayPresenter> {
  public static PrepayPresenter providePrepayPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePrepayPresenter(api, configsRepository));
  }
}
