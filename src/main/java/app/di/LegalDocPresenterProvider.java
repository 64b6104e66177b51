/*
 * Supplies LegalDocPresenter from Api and ConfigsRepository through UseCaseModule.INSTANCE,
 * passing both unchanged. If the module returns null, checkNotNullFromProvides throws
 * NullPointerException instead of handing null onward.
 */
package app.di;

import app.alerts.LegalDocPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LegalDocPresenterProvider implements Factory<LegalDocPresenter> {
  public static LegalDocPresenter provideLegalDocPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLegalDocPresenter(api, configsRepository));
  }
}
