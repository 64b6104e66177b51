/*
 * Supplies ProductSelectionPresenter from Api and ConfigsRepository through
 * UseCaseModule.INSTANCE, passing both unchanged. checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package app.di;

import app.alerts.ProductSelectionPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProductSelectionPresenterProvider implements Factory<ProductSelectionPresenter> {
  public static ProductSelectionPresenter provideProductSelectionPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideProductSelectionPresenter(api, configsRepository));
  }
}
