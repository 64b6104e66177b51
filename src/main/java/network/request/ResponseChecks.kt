package network.request

import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Response
import java.net.HttpURLConnection

/**
 * Reads what kind of response a request got from its status and headers.
 */
object ResponseChecks {
    /**
     * The body is a raw byte stream rather than a document.
     */
    fun isStream(response: Response): Boolean =
        response[Headers.CONTENT_TYPE].any { it.startsWith("application/octet-stream") }

    /**
     * The server refused the request's credentials.
     */
    fun isAuthFailure(response: Response): Boolean = response.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
}
