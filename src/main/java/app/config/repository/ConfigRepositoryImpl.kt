package app.config.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.config.dao.ConfigDao
import com.vellania.imc.data.ApplicationConfig
import com.vellania.imc.data.ConfigResult
import com.vellania.imc.data.ConfigResult.ConfigError
import com.vellania.imc.data.ConfigResult.ConfigSuccess

/**
 * The configs kept in the local database, read as LiveData that follows every change.
 */
class ConfigRepositoryImpl(private val localDataSource: ConfigDao) : ConfigsRepository {

    override fun getConfigs(): LiveData<ConfigResult<List<ApplicationConfig>>> =
        localDataSource.getAllConfigs().map { ConfigSuccess(it) }

    override fun observeConfigs() = getConfigs()

    /**
     * A ConfigError while no config has this id.
     */
    override fun getConfig(id: String): LiveData<ConfigResult<ApplicationConfig>> =
        localDataSource.getConfigById(id).map { config ->
            if (config != null) ConfigSuccess(config) else ConfigError(Exception("Config $id not found"))
        }

    override fun fetchConfig(id: String) = getConfig(id)

    /**
     * Replaces a stored config with the same id.
     */
    override suspend fun saveConfig(config: ApplicationConfig) {
        localDataSource.insertConfig(config)
    }

    override suspend fun saveNewConfig(config: ApplicationConfig) = saveConfig(config)

    override suspend fun updateExistingConfig(config: ApplicationConfig) {
        localDataSource.updateConfig(config)
    }

    override suspend fun deleteConfig(id: String) {
        localDataSource.deleteConfig(id)
    }
}
