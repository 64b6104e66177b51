/*
 * Implements ImcCookieManager on the process-wide Android WebView CookieManager. Cookies that
 * OkHttp receives are written into the same store the web views use, and outgoing requests load
 * their cookies back from it. initialize must run before any other method, because mCookieManager
 * is lateinit and throws UninitializedPropertyAccessException until it is set. The prelogin and
 * login paths are never given cookies, and prelogin responses never store any.
 */
package com.vellania.imc.api

import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import android.text.TextUtils
import android.webkit.CookieManager
import app.util.UrlHelper
import logging.Logger
import java.util.Locale

/**
 * Manages cookies shared between Android web views
 * and [OkhttpClient].
 */
class WebViewCookieManager: ImcCookieManager {

    companion object {
        /**
         * These are compared with HttpUrl.encodedPath, so a match needs exact string equality with
         * the encoded path.
         */
        private val PRE_LOGIN_PATH_ENCODED = UrlHelper.getAbsoluteUrl("app/prelogin")
        private val LOGIN_PATH_ENCODED = UrlHelper.getAbsoluteUrl("app/login/v2")
    }

    private lateinit var mCookieManager: CookieManager
    /**
     * Read once when the object is built and used only to format log lines.
     */
    private val defaultLocale = Locale.getDefault()

    override fun initialize() {
        Logger.log("init: Initializing with CookieManager.getInstance()")
        mCookieManager = CookieManager.getInstance()
    }

    override fun checkPathThenSaveCookie(url: HttpUrl, cookie: Cookie) {
        val urlPath = url.encodedPath
        //Check for PHPSESSID value
        when {
            urlPath == PRE_LOGIN_PATH_ENCODED -> {
                return
            }
            cookie.name != "PHPSESSID" -> {
                saveCookie(url.toString(), cookie.toString())
            }
        }
    }

    override fun getCookiesForUrl(url: HttpUrl): List<Cookie> {
        val urlPathEncoded = url.encodedPath
        val cookieStringsFromWebViews: String? = mCookieManager.getCookie(url.toString())

        //Do not add cookies to or from preLogin endpoint
        if (urlPathEncoded == PRE_LOGIN_PATH_ENCODED
            || urlPathEncoded == LOGIN_PATH_ENCODED
            || TextUtils.isEmpty(cookieStringsFromWebViews)) {
            Logger.log("getCookiesForUrl: Url path is %s.  Returning empty list.", urlPathEncoded)
            return emptyList()
        }

        // getCookie returns only name=value pairs joined by semicolons, with no attributes. Pieces
        // that Cookie.parse rejects are dropped by the null check below.
        val cookieKeyValuePairs: List<String> = cookieStringsFromWebViews!!.split(";")

        val cookieList = ArrayList<Cookie>()

        val logString = StringBuilder(String.format(defaultLocale, "Load cookies for %s:", url.toString()))

        for (cookie: String in cookieKeyValuePairs) {
            // Parsing against the request url takes that url's host as the cookie domain, because
            // the WebView string carries no Domain attribute.
            val c: Cookie? = Cookie.parse(url, cookie)

            if (c != null) {
                // Only the cookie name is logged, never its value
                val cookieStr = String.format(defaultLocale, " [%s]", c.name)
                logString.append(cookieStr)

                cookieList.add(c)
            }
        }
        Logger.log("getCookiesForUrl: %s", logString.toString())
        return cookieList
    }

    override fun getCookieValue(url: String, cookieName: String): String? {
        val cookie = mCookieManager.getCookie(url)
        val httpUrl = url.toHttpUrlOrNull()

        return if (TextUtils.isEmpty(cookie) || httpUrl == null){
            null
        }else{
            // Returns the value of the first cookie with a matching name. Pieces that fail to
            // parse become null and never match; for example, "a=1; b=2" with cookieName b gives
            // "2".
            cookie.split(";")
                    .map { Cookie.parse(httpUrl, it) }
                    .firstOrNull { it?.name == cookieName }?.value
        }
    }

    override fun saveCookie(url: String, cookie: String) {
        mCookieManager.setCookie(url, cookie)
        // flush pushes the in-memory cookie store to persistent storage right away instead of
        // waiting for the WebView to do it.
        mCookieManager.flush()
    }

    override fun clearCookies() {
        // The null callback means the caller is not told when removal finishes. flush then
        // persists the cleared store.
        mCookieManager.removeAllCookies(null)
        mCookieManager.flush()
    }
}
