/*
 * Supplies presenter.RepoPresenter from Api and ConfigsRepository through UseCaseModule.INSTANCE,
 * with no Session input. A null presenter throws NullPointerException.
 */
package app.di;

import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenter.RepoPresenter;

public abstract class RepoPresenterProvider implements Factory<RepoPresenter> {
  public static RepoPresenter provideRepoPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRepoPresenter(api, configsRepository));
  }
}
