/*
 * Declares the reads of saved configurations, as LiveData of ConfigResult, and their suspend
 * writes. Several members come in pairs under two names, which ConfigRepositoryImpl maps onto the
 * same call.
 */
package app.config.repository

import androidx.lifecycle.LiveData
import com.vellania.imc.data.ApplicationConfig
import com.vellania.imc.data.ConfigResult

/**
 * The saved branding configurations.
 */
interface ConfigsRepository {
    /**
     * ConfigRepositoryImpl wraps each list from its DAO in ConfigSuccess.
     */
    fun getConfigs(): LiveData<ConfigResult<List<ApplicationConfig>>>

    fun observeConfigs(): LiveData<ConfigResult<List<ApplicationConfig>>>

    fun getConfig(id: String): LiveData<ConfigResult<ApplicationConfig>>

    fun fetchConfig(id: String): LiveData<ConfigResult<ApplicationConfig>>

    suspend fun saveConfig(config: ApplicationConfig)

    suspend fun saveNewConfig(config: ApplicationConfig)

    suspend fun updateExistingConfig(config: ApplicationConfig)

    suspend fun deleteConfig(id: String)
}
