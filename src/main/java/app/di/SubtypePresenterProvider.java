/*
 * Supplies presenter.SubtypePresenter from Api, Session and ConfigsRepository through
 * UseCaseModule.INSTANCE, in that order. Each call delegates without caching, and a null result
 * throws NullPointerException.
 */
package app.di;

import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.SubtypePresenter;

public abstract class SubtypePresenterProvider implements Factory<SubtypePresenter> {
  public static SubtypePresenter provideSubtypePresenter(Api api, Session session,
      ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSubtypePresenter(api, session, configsRepository));
  }
}
