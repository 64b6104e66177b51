/*
 * Supplies local storage: a Room database file named Configs.db with its ConfigDao, and an
 * encrypted SharedPreferences file. The keys and values of that file are encrypted under a master
 * key held in the Android Keystore.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.vellania.imc.data.source.local.ConfigDatabase
import app.config.dao.ConfigDao

/**
 * Provides storage-related dependencies.
 */

object StorageModule {
    /**
     * Runs when StorageModule is first accessed. On the first run it creates the AES-256-GCM
     * master key, and after that it returns the existing key's alias.
     */
    private val aliasTyped: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    fun provideConfigDatabase(
        context: Context
    ): ConfigDatabase {
        // Using the application context keeps the database from holding on to an activity or other
        // short-lived context.
        val applicationContext = context.applicationContext
        return Room.databaseBuilder(
            applicationContext,
            ConfigDatabase::class.java,
            "Configs.db"
        ).build()
    }

    fun provideConfigDao(db: ConfigDatabase): ConfigDao {
        return db.configDao
    }

    /**
     * Provides a SharedPreferences instance.
     */
    fun provideEncryptedPreferences(
        context: Context
    ): SharedPreferences {
        return EncryptedSharedPreferences.create(
            "imc_prefs",
            aliasTyped,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    }

}
