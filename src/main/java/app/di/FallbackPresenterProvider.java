/*
 * Supplies FallbackPresenter through UseCaseModule.INSTANCE from only Api and ConfigsRepository.
 * Each call delegates afresh without caching, and checkNotNullFromProvides throws
 * NullPointerException on null.
 */
package app.di;

import app.alerts.FallbackPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FallbackPresenterProvider implements Factory<FallbackPresenter> {
  public static FallbackPresenter provideFallbackPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFallbackPresenter(api, configsRepository));
  }
}
