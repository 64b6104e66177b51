/*
 * Obtains ConfigDao from a ConfigDatabase through StorageModule.INSTANCE. It sits between
 * ConfigDatabaseProvider and ConfigDaoImpl2Provider in the config storage chain, and a null result
 * throws NullPointerException.
 */
package app.di;

import app.config.dao.ConfigDao;
import com.vellania.imc.data.source.local.ConfigDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigDaoProvider implements Factory<ConfigDao> {
  public static ConfigDao provideConfigDao(ConfigDatabase configDatabase) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideConfigDao(configDatabase));
  }
}
