package app.di;

import app.alerts.ElreRaPresenter;
import app.config.repository.ConfigsRepository;
import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ElreRaPresenterProvider implements Factory<ElreRaPresenter> {
  /**
   * TelvaVex sits between Api and Session, mirroring the module method's order; a null presenter
   * makes provision throw NullPointerException.
   */
  public static ElreRaPresenter provideElreRaPresenter(Api api, TelvaVex telvaVex, Session session,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideElreRaPresenter(api, telvaVex, session, configsRepository));
  }
}
