package app.services

import json.JsonHolder
import retrofit2.Retrofit

/**
 * Builds the internal API's client the same way as the EPS one.
 */
object HttpClientFactory {
    fun create(baseUrl: String): Retrofit = JsonHolder.createClient(baseUrl)
}
