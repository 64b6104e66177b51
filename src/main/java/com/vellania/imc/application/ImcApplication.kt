package com.vellania.imc.application

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.repository.ConfigsRepository
import app.di.ConfigsModule
import app.di.DispatcherModule
import app.di.StorageModule
import com.vellania.imc.activities.LaunchActivity
import com.vellania.imc.api.ApiUrl
import com.vellania.imc.api.Session
import com.vellania.imc.skacore.SkActivityManager
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.fonts.FontAwesomeModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent
import di.ImcApplicationInjector
import java.util.Locale
import javax.inject.Inject
import logging.Logger
import timber.log.Timber

/**
 * The application class (the manifest names it). Holds the running instance for the code that reaches it
 * statically, and the one dependency graph (di.AppComponent) through which Hilt's managers inject the
 * screens and view models.
 */
class ImcApplication : Application(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager {
        AppComponent.builder().applicationContextModule(ApplicationContextModule(this)).build()
    }

    @Inject
    lateinit var session: Session

    /**
     * A path kept across screens (LoginActivity stores the redirect path, MainWebActivity clears it).
     */
    var pendingValue: String? = null

    /**
     * The saved demo configurations that the config screens list and edit (createSession()).
     */
    val sdkConfig: ConfigsRepository by lazy {
        ConfigsModule.provideConfigsRepository(
            ConfigsModule.provideConfigsLocalDataSource(
                StorageModule.provideConfigDao(StorageModule.provideConfigDatabase(this)),
                DispatcherModule.INSTANCE.provideDispatcher()
            )
        )
    }

    private val sessionCheckHandler = Handler(Looper.getMainLooper())

    /**
     * The periodic session check: while both tokens are valid it looks again later; once they lapse the
     * session ends and the user is sent back to the landing screen.
     */
    private val sessionCheck = object : Runnable {
        override fun run() {
            if (session.hasValidRefreshToken() && session.hasValidUserToken()) {
                sessionCheckHandler.postDelayed(this, SESSION_CHECK_INTERVAL_MS)
            } else {
                Logger.info("Session check: the session has expired")
                session.invalidateSession()
                SkActivityManager.requireInstance().dropToLandingActivity()
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        current = this
        // The one server setting: -Dimc.base.url points the portal, EPS and internal clients at
        // another server (such as a stub on this machine); without it they keep ApiUrl's default.
        System.getProperty("imc.base.url")?.let { ApiUrl.setBaseUrl(it) }
        // Injected before the rest of the start, as Hilt's application base does.
        (generatedComponent() as ImcApplicationInjector).injectImcApplication(this)
        super.onCreate()
        // Logger writes through Timber.
        Timber.plant(Timber.DebugTree())
        SkActivityManager.init(this)
        SkActivityManager.requireInstance().setLandingActivity(LaunchActivity::class.java)
        // The screens draw FontAwesome icons (IconDrawable), which Iconify finds only once its module is registered.
        Iconify.with(FontAwesomeModule())
    }

    fun getLocale(): Locale? = resources.configuration.locales[0]

    /**
     * Starts the periodic session check (again, if it runs already).
     */
    fun startSessionCheck() {
        sessionCheckHandler.removeCallbacks(sessionCheck)
        sessionCheckHandler.postDelayed(sessionCheck, SESSION_CHECK_INTERVAL_MS)
    }

    fun stopSessionCheck() {
        sessionCheckHandler.removeCallbacks(sessionCheck)
    }

    companion object {
        private const val SESSION_CHECK_INTERVAL_MS = 60_000L

        private lateinit var current: ImcApplication

        val instance: ImcApplication get() = current
        val app: ImcApplication get() = current

        @JvmName("instanceOf")
        fun getInstance(): ImcApplication = current

        @JvmName("appOf")
        fun getApp(): ImcApplication = current

        fun getContext(): Context = current.applicationContext

        fun getAppContext(): Context = current.applicationContext

        fun applicationContext(): Context = current.applicationContext

        /**
         * LaunchActivity reports each launch of the app here.
         */
        fun onLaunch() {
            Logger.info("App launched (%s)", current.packageName)
        }
    }
}
