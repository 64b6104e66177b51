package app.services

import retrofit2.Retrofit
import app.services.HttpClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Configuration object for API-related settings.
 * Holds settings such as base URL and partner RTN.
 */
object ApiConfig {

    /**
     * Base URL for API requests. Empty until configured.
     */
    private var baseUrl: String = ""

    /**
     * Partner RTN for API requests. Empty until configured.
     */
    private var partnerRtn: String = ""

    /**
     * Dispatcher handed to the API repositories.
     */
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Configures the API client with the specified base URL and partner RTN.
     *
     * @param url The base URL for the API.
     * @param rtn The partner RTN for the API.
     * @param dispatcher The dispatcher for the API.
     * @throws IllegalArgumentException if the base URL or the partner RTN is empty.
     */
    fun configure(
        url: String,
        rtn: String,
        dispatcher: CoroutineDispatcher
    ) {
        // Both checks run before any field is assigned, so a rejected call leaves the previous
        // settings unchanged.
        require(url.isNotEmpty()) { "Base URL is not set" }
        require(rtn.isNotEmpty()) { "Partner RTN is not set" }
        this.baseUrl = url
        this.partnerRtn = rtn
        // Takes effect only for API clients not built yet, because they read the dispatcher once
        // on creation.
        this.dispatcher = dispatcher
    }

    /**
     * Returns the base URL.
     *
     * @throws IllegalStateException if the base URL is not set.
     */
    private fun getBaseUrl(): String {
        // An empty string marks the value as unset, so this check is the only guard.
        check(baseUrl.isNotEmpty()) { "Base URL is not set" }
        return baseUrl
    }

    /**
     * Returns the partner RTN.
     *
     * @throws IllegalStateException if the partner RTN is not set.
     */
    fun getPartnerRtn(): String {
        check(partnerRtn.isNotEmpty()) { "Partner RTN is not set" }
        return partnerRtn
    }

    fun requirePartnerRtn(): String = getPartnerRtn()

    /**
     * Returns the default until configure runs, with no check.
     */
    fun getDispatcher(): CoroutineDispatcher {
        return dispatcher
    }

    /**
     * Shared client, created on first use for the configured base URL.
     */
    private val _httpClient: Retrofit by lazy {
        // The base URL is read once, here. Calling configure after the first getHttpClient call
        // does not change this client.
        HttpClientFactory.create(getBaseUrl())
    }

    fun getHttpClient(): Retrofit {
        return _httpClient
    }
}
