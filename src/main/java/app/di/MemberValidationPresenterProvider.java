/*
 * Supplies MemberValidationPresenter from Api and ConfigsRepository through
 * UseCaseModule.INSTANCE, with no Session. checkNotNullFromProvides turns a null module result
 * into NullPointerException.
 */
package app.di;

import app.alerts.MemberValidationPresenter;
import app.config.repository.ConfigsRepository;
import com.vellania.imc.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MemberValidationPresenterProvider implements Factory<MemberValidationPresenter> {
  public static MemberValidationPresenter provideMemberValidationPresenter(Api api, ConfigsRepository configsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideMemberValidationPresenter(api, configsRepository));
  }
}
