/*
 * Fails fast when offline and records the URL of any failed request in AnalyticsTracker.lastUrl.
 * The request is rebuilt with its own URL unchanged, sent down the chain, and its response is
 * returned as is.
 */
package com.vellania.imc.api

import android.content.Context
import com.vellania.imc.R
import app.analytics.AnalyticsTracker
import app.enrollment.ui.NetworkConnectivityChecker
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor
/**
 * @param context Context
 */
(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws with a localized message before any request is built, so no network call is made
        // while offline.
        if (!NetworkConnectivityChecker().isConnected(context))
            throw NoConnectivityException(context.resources.getString(R.string.message_connection_lost))

        val originalRequest = chain.request()
        val originalHttpUrl = originalRequest.url

        val urlBuilder = originalHttpUrl.newBuilder()

        // Build the request with the url.
        val requestBuilder = originalRequest.newBuilder().url(urlBuilder.build())

        val request = requestBuilder.build()

        // The URL of a failed request is recorded.
        @Suppress("TooGenericExceptionCaught")
        try {
            val resp = chain.proceed(request)

            // Non-2xx responses are still returned. Only the URL is noted, and each later failure
            // overwrites the earlier one.
            if (!resp.isSuccessful) {
                AnalyticsTracker.lastUrl = request.url.toString()
            }

            return resp
        } catch (e: Exception) {
            // Exceptions from further down the chain, including IOExceptions, record the URL and
            // are rethrown unchanged.
            AnalyticsTracker.lastUrl = request.url.toString()
            throw e
        }

    }
}
