/*
 * Wraps ConfigDao and a CoroutineDispatcher into ConfigDaoImpl2 via ConfigsModule's
 * provideConfigsLocalDataSource. The dispatcher type matches DispatcherProvider's result, and
 * ConfigsRepositoryProvider consumes this output.
 */
package app.di;

import app.config.dao.ConfigDao;
import app.config.dao.ConfigDaoImpl2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigDaoImpl2Provider implements Factory<ConfigDaoImpl2> {
  public static ConfigDaoImpl2 provideConfigDaoImpl2(ConfigDao configDao, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(ConfigsModule.INSTANCE.provideConfigsLocalDataSource(configDao, dispatcher));
  }
}
