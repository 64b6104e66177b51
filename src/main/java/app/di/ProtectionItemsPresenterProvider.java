package app.di;

import app.config.repository.ConfigsRepository;
import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.ProtectionItemsPresenter;

public abstract class ProtectionItemsPresenterProvider implements Factory<ProtectionItemsPresenter> {
  /**
   * Configs precede TelvaVex in this signature, unlike most siblings; a null presenter throws
   * NullPointerException.
   */
  public static ProtectionItemsPresenter provideProtectionItemsPresenter(Api api, ConfigsRepository configsRepository,
      TelvaVex telvaVex) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideProtectionItemsPresenter(api, configsRepository, telvaVex));
  }
}
