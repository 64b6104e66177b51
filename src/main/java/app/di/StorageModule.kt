package app.di

import android.content.Context
import android.content.SharedPreferences
import b0.r_2
import com.vellania.imc.data.source.local.ConfigDatabase
import app.config.dao.ConfigDao
import f0.a_2
import f0.b_2

/**
 * Provides storage-related dependencies.
 */

object StorageModule {
    /**
     * This is computed once, when StorageModule is first accessed, and every call to
     * provideEncryptedPreferences reuses it.
     */
    private val aliasTyped: String = b_2.c(b_2.a)

    fun provideConfigDatabase(
        context: Context
    ): ConfigDatabase {
        // The application context is used so the database never keeps a reference to an Activity
        // or other short-lived context passed in.
        val applicationContext = context.applicationContext
        return r_2.a(
            applicationContext,
            ConfigDatabase::class.java,
            "Configs.db"
        ).d()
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
        return a_2.a(
            "imc_prefs",
            aliasTyped,
            context,
            a_2.d_2.AES256_SIV,
            a_2.e_2.AES256_GCM,
        )

    }

}
