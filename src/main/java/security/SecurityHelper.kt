package security

import com.vellania.imc.api.ImcCookieManager
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The cookie jar and trust manager of the portal's OkHttp client.
 */
object SecurityHelper {
    /**
     * Keeps the client's cookies in [cookieManager], which shares them with the WebViews.
     */
    fun cookieJar(cookieManager: ImcCookieManager): CookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cookies.forEach { cookieManager.checkPathThenSaveCookie(url, it) }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = cookieManager.getCookiesForUrl(url)
    }

    /**
     * The platform's default trust manager: the system's certificate authorities, no pinning.
     */
    fun trustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
