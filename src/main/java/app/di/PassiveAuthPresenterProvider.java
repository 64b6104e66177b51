/*
 * Supplies PassiveAuthPresenter through UseCaseModule.INSTANCE from only Api and
 * ConfigsRepository, passed in that order. A null return throws NullPointerException rather than
 * reaching the caller.
 */
package app.di;

import app.alerts.PassiveAuthPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PassiveAuthPresenterProvider implements Factory<PassiveAuthPresenter> {
  public static PassiveAuthPresenter providePassiveAuthPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePassiveAuthPresenter(api, configsRepository));
  }
}
