package app.di;

import app.alerts.LockUnlockPresenter;
import app.config.repository.ConfigsRepository;
import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LockUnlockPresenterProvider implements Factory<LockUnlockPresenter> {
  /**
   * Argument order api, telvaVex, session mirrors UseCaseModule's method; a null presenter is
   * rejected with NullPointerException.
   */
  public static LockUnlockPresenter provideLockUnlockPresenter(Api api, TelvaVex telvaVex, Session session,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLockUnlockPresenter(api, telvaVex, session, configsRepository));
  }
}
