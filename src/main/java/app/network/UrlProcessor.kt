/*
 * Implements UriHelper by delegating to UrlHelper, and uses Android's Uri parser to extract the
 * encoded path from a redirect location.
 */
package app.network

import android.net.Uri
import app.util.UrlHelper

/**
 * UrlProcessor - Kotlin implementation of UrlHelper methods
 */
class UrlProcessor : UriHelper {

    /**
     * Returns the string form of whatever appendPath builds from baseUrl.
     */
    override fun baseUrlString(baseUrl: String): String {
        val pair = appendPath(baseUrl)
        return pair.toString()
    }

    override fun encodedPath(redirectLocation: String): String {
        return Uri.parse(redirectLocation).encodedPath.toString()
    }

    override fun appendPath(baseUrl: String) = UrlHelper.appendPathAndQueryToBaseUrl(baseUrl)

    override fun absoluteUrl(uriText: String) = UrlHelper.getAbsoluteUrl(uriText)
}
