/*
 * Supplies EmptyPresenter from Api and ConfigsRepository through UseCaseModule.INSTANCE. There is
 * no branching or caching here, and a null result throws NullPointerException.
 */
package app.di;

import app.alerts.EmptyPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EmptyPresenterProvider implements Factory<EmptyPresenter> {
  public static EmptyPresenter provideEmptyPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideEmptyPresenter(api, configsRepository));
  }
}
