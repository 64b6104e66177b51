package com.vellania.imc.application

import android.app.Application
import android.content.Context
import com.vellania.imc.api.ApiUrl
import com.vellania.imc.api.Session
import java.util.Locale
import javax.inject.Inject

/**
 * The application class (the manifest names it). Holds the running instance for the code that reaches it
 * statically.
 */
class ImcApplication : Application() {

    @Inject
    lateinit var session: Session

    /**
     * A path kept across screens (LoginActivity stores the redirect path, MainWebActivity clears it).
     */
    var pendingValue: String? = null

    override fun onCreate() {
        super.onCreate()
        current = this
        // The one server setting: -Dimc.base.url points the portal, EPS and internal clients at
        // another server (such as a stub on this machine); without it they keep ApiUrl's default.
        System.getProperty("imc.base.url")?.let { ApiUrl.setBaseUrl(it) }
    }

    fun getLocale(): Locale? = resources.configuration.locales[0]

    companion object {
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
    }
}
