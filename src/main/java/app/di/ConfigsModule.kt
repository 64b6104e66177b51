package app.di

import app.config.dao.ConfigDao
import app.config.dao.ConfigDaoImpl2
import kotlinx.coroutines.CoroutineDispatcher
import repository.ConfigRepositoryImpl
import repository.ConfigsRepository

object ConfigsModule {

    /**
     * Each call builds a new ConfigDaoImpl2. The caller must keep one instance if the repository
     * and others need to share it.
     */
    fun provideConfigsLocalDataSource(
        configsDao: ConfigDao,
        dispatcher: CoroutineDispatcher
    ): ConfigDaoImpl2 = ConfigDaoImpl2(configsDao, dispatcher)

    fun provideConfigsRepository(
        configsLocalDataSource: ConfigDaoImpl2
    ): ConfigsRepository = ConfigRepositoryImpl(configsLocalDataSource)
}
