/*
 * Ends the config chain by having ConfigsModule.INSTANCE build ConfigsRepository from
 * ConfigDaoImpl2. Most presenter providers here take this repository, and a null result throws
 * NullPointerException.
 */
package app.di;

import app.config.dao.ConfigDaoImpl2;
import app.config.repository.ConfigsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigsRepositoryProvider implements Factory<ConfigsRepository> {
  public static ConfigsRepository provideConfigsRepository(ConfigDaoImpl2 configDaoImpl2) {
    return Preconditions.checkNotNullFromProvides(ConfigsModule.INSTANCE.provideConfigsRepository(configDaoImpl2));
  }
}
