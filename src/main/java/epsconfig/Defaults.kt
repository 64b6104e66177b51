package epsconfig

import app.eps.repository.IEpsRepository
import app.eps.services.EpsConfig
import app.services.ApiConfig
import app.services.RepositoryRegistry
import app.telvavex.TelvaVex

/**
 * The app's EPS setup for one server: the EPS client, c(), and the internal services, e(), both
 * against the same base URL.
 */
class Defaults private constructor(private val client: TelvaVex, private val internalServices: IEpsRepository) {
    fun c(): TelvaVex = client

    fun e(): IEpsRepository = internalServices

    companion object {
        /**
         * Points the internal services at [baseUrl], with [appId] as the partner RTN they send, and
         * builds the EPS client for the same server; the user's token comes later, from the login.
         */
        fun create(appId: String, baseUrl: String): Defaults {
            ApiConfig.configure(baseUrl, appId, EpsConfig.dispatcher)
            return Defaults(TelvaVex(null, baseUrl), RepositoryRegistry)
        }
    }
}
