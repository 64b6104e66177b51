/*
 * Wraps another ConfigDao so that its suspend writes (insert, update and delete) run on the given
 * dispatcher, IO by default, while the LiveData reads pass straight through to the wrapped DAO.
 */
package app.config.dao

import androidx.lifecycle.LiveData
import com.vellania.imc.data.ApplicationConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Room DAO with its writes moved onto [dispatcher].
 */
class ConfigDaoImpl2(
    private val dao: ConfigDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ConfigDao {

    /**
     * Suspends the caller until the wrapped insert has finished on dispatcher.
     */
    override suspend fun insertConfig(config: ApplicationConfig) = withContext(dispatcher) { dao.insertConfig(config) }

    override suspend fun deleteConfig(id: String): Int = withContext(dispatcher) { dao.deleteConfig(id) }

    /**
     * Returned as is; only the suspend writes switch dispatcher.
     */
    override fun getAllConfigs(): LiveData<List<ApplicationConfig>> = dao.getAllConfigs()

    override fun getConfigById(id: String): LiveData<ApplicationConfig> = dao.getConfigById(id)

    override suspend fun updateConfig(config: ApplicationConfig) = withContext(dispatcher) { dao.updateConfig(config) }
}
