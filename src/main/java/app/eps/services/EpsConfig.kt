/*
 * Holds the shared base URL and coroutine dispatcher, and builds one Retrofit client from that URL
 * on the first read of client; calling setBaseUrl after that does not change the client.
 */
package app.eps.services

import json.JsonHolder
import retrofit2.Retrofit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object EpsConfig {
  // Built on first use, so setBaseUrl must have been called before then.
  private val clientLazy = kotlin.lazy {
    JsonHolder.createClient(
      baseUrl = requireNotNull(requireBaseUrl()) { "Base URL is not set" },
    )
  }

  private var baseUrl: String? = null

  /**
   * Read by ServiceLocator as each repository is first built.
   */
  var dispatcher: CoroutineDispatcher = Dispatchers.IO

  val client: Retrofit
    get() = clientLazy.value

  fun setBaseUrl(url: String) {
    baseUrl = url
  }

  private fun requireBaseUrl(): String {
    return checkNotNull(baseUrl) { "Base URL is not set" }
  }
}
