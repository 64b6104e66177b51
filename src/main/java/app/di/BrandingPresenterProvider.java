/*
 * Supplies BrandingPresenter from UseCaseModule.INSTANCE. Session comes before Api here, while
 * every other provider taking both lists Api first, and the order must match the module method. A
 * null result throws NullPointerException.
 */
package app.di;

import app.alerts.BrandingPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BrandingPresenterProvider implements Factory<BrandingPresenter> {
  public static BrandingPresenter provideBrandingPresenter(Session session, Api api,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBrandingPresenter(session, api, configsRepository));
  }
}
