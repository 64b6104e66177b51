package app.network

import app.util.UrlHelper
import okhttp3.HttpUrl

/**
 * Builds and reads the portal's URLs from paths relative to its base URL.
 */
interface UriHelper {
    fun baseUrlString(baseUrl: String): String

    fun encodedPath(redirectLocation: String): String

    fun appendPath(baseUrl: String): HttpUrl?

    fun absoluteUrl(uriText: String): String

    /**
     * The encoded path of [path] under the base URL, as encodedPath gives it for a redirect: "/login"
     * for "login".
     */
    fun pathFor(path: String): String = encodedPath(baseUrlString(path))

    /**
     * The logout cause that a redirect [location] names, or null when it names none.
     */
    fun resolveRedirect(location: String): String? = UrlHelper.getLogoutCause(location)
}
