/*
 * Supplies ForcedUpgradePresenter straight from UseCaseModule.INSTANCE with no dependencies, not
 * even ConfigsRepository. A null result throws NullPointerException.
 */
package app.di;

import app.alerts.ForcedUpgradePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ForcedUpgradePresenterProvider implements Factory<ForcedUpgradePresenter> {
  public static ForcedUpgradePresenter provideForcedUpgradePresenter() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideForcedUpgradePresenter());
  }
}
