/*
 * Supplies presenter.SimplePresenter from Api and ConfigsRepository through
 * UseCaseModule.INSTANCE, passed unchanged. A null module result throws NullPointerException
 * instead of being returned.
 */
package app.di;

import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.SimplePresenter;

public abstract class SimplePresenterProvider implements Factory<SimplePresenter> {
  public static SimplePresenter provideSimplePresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSimplePresenter(api, configsRepository));
  }
}
