/*
 * Holds the process-wide API base URL, which is readable from anywhere but replaceable only on the
 * main thread.
 */
package com.vellania.imc.api

import app.enrollment.ui.ThreadGuard

object ApiUrl {
    /**
     * Base URL of the API.
     */
    private var baseUrl = "https://portal.example"

    fun setBaseUrl(value: String) {
        ThreadGuard.assertMainThread()
        ApiUrl.baseUrl = value
    }

    fun getBaseUrl(): String {
        return baseUrl
    }
}
