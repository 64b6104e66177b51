package app.network

import okhttp3.HttpUrl

/**
 * Builds and reads the portal's URLs from paths relative to its base URL.
 */
interface UriHelper {
    fun baseUrlString(baseUrl: String): String

    fun encodedPath(redirectLocation: String): String

    fun appendPath(baseUrl: String): HttpUrl?

    fun absoluteUrl(uriText: String): String
}
