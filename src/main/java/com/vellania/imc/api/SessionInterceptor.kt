/*
 * Rewrites every outgoing OkHttp request. It sets a fixed User-Agent header and, when userToken is
 * set, a bearer Authorization header, then sends the request on through the chain. userToken and
 * sessionId are public fields set by callers; sessionId is not read here.
 */
package com.vellania.imc.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionInterceptor : Interceptor {

    var userToken: String? = null
    var sessionId: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()

        buildHeader(builder)
        addToken(builder, chain.request())

        val request: Request = builder
            .method(chain.request().method, chain.request().body)
            .build()

        return chain.proceed(request)
    }

    private fun buildHeader(builder: Request.Builder?) {
        builder?.header("User-Agent", "Experian")
    }

    private fun addToken(builder: Request.Builder?, request: Request) {
        // The prelogin endpoint is called without an Authorization header
        if (userToken != null && request.url.toString().contains("/app/prelogin").not()) {
            builder?.header("Authorization", "Bearer $userToken")
        }
    }
}
