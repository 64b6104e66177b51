package app.di;

import app.config.repository.ConfigsRepository;
import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.ChildMonitoringPresenter;

public abstract class ChildMonitoringPresenterProvider implements Factory<ChildMonitoringPresenter> {
  /**
   * Needs TelvaVex but no Session; the three arguments reach UseCaseModule unchanged, and null
   * throws NullPointerException.
   */
  public static ChildMonitoringPresenter provideChildMonitoringPresenter(Api api, TelvaVex telvaVex,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideChildMonitoringPresenter(api, telvaVex, configsRepository));
  }
}
