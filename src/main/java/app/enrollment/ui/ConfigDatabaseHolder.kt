/*
 * Lazily builds a Room-backed config repository and returns that same instance on later calls.
 * getRepository locks the object and either returns the cached repository or builds one through
 * InMemoryDao, which reuses or creates the database via buildDatabase. buildDatabase can also be
 * called directly, with an in-memory variant for unit tests.
 */
package app.enrollment.ui

import android.content.Context
import androidx.room.Room
import app.config.dao.ConfigDaoImpl2
import app.config.dao.ConfigDao
import app.config.repository.ConfigRepositoryImpl
import app.config.repository.ConfigsRepository
import com.vellania.imc.data.source.local.ConfigDatabase

object ConfigDatabaseHolder {
    private var db: ConfigDatabase? = null
    @Volatile
    private var repo: ConfigsRepository? = null
    private val lock = Any()

    private fun InMemoryDao(context: Context): ConfigDao {
        if(db == null){
            db = buildDatabase(context)
        }
        return ConfigDaoImpl2(db!!.configDao)
    }

    private fun provideConfigRepository(context: Context): ConfigsRepository{
       val newRepo = ConfigRepositoryImpl(InMemoryDao(context))
        repo = newRepo
        return newRepo
    }
    fun buildDatabase(context: Context, JUnitTest: Boolean = false): ConfigDatabase {
        // Each call replaces db, so a later InMemoryDao call wraps whichever database was built
        // most recently.
        db = if (JUnitTest)
            Room.inMemoryDatabaseBuilder(context.applicationContext, ConfigDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        else Room.databaseBuilder(context.applicationContext, ConfigDatabase::class.java, "Configs.db").build()
        return db!!
    }

    fun getRepository(context: Context): ConfigsRepository {
        synchronized(this) {
            // Only the first call builds anything; after that the cached repo is returned and the
            // context passed in is not used.
            return repo ?: provideConfigRepository(context)
        }

    }
}
