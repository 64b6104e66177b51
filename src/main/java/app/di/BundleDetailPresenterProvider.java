/*
 * Supplies BundleDetailPresenter from just Api and ConfigsRepository via UseCaseModule.INSTANCE,
 * with no Session. A null from the module makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package app.di;

import app.alerts.BundleDetailPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BundleDetailPresenterProvider implements Factory<BundleDetailPresenter> {
  public static BundleDetailPresenter provideBundleDetailPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBundleDetailPresenter(api, configsRepository));
  }
}
