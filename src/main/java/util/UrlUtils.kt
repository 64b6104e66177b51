package util

/**
 * Adds a query to a URL, after "?" or, where the URL already has a query, after "&".
 */
object UrlUtils {
    fun buildUrl(url: String, query: String): String {
        if (query.isEmpty()) return url
        return url + (if (url.contains("?")) "&" else "?") + query
    }
}
