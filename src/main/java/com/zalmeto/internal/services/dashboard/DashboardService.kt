/*
 * Fetches the dashboard and the dynamic header from the backend and hands each outcome to a
 * caller-supplied listener. Each request method builds an authenticated call from the shared
 * AppContext, using its create with a path from Operations and its client, then enqueues it with
 * the model's Deserializer. The result's first and second components are forwarded as value and
 * error together with the raw response. Top-level extensions wrap a lambda in a DashboardListener
 * so callers can pass a plain function.
 */
package com.zalmeto.internal.services.dashboard

import auth.AuthenticatedRequest as ServiceCall
import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.dashboard.models.Dashboard
import com.zalmeto.internal.services.dashboard.models.DynamicHeader
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import java.io.Serializable
import network.request.AppContext

class DashboardService : EPSService, Serializable {
    /**
     * Called with the raw response, the decoded value and the error, if any.
     */
    interface DashboardListener<T> {
        fun onCompletion(
            response: Response,
            value: T,
            error: EPSError?,
        )
    }

    /**
     * Endpoint paths passed to create; each request method picks one entry.
     */
    internal enum class Operations(val value: String) {
        DynamicHeader("/api/dynamic-header"),
        Dashboard("/app/dashboard"),
    }

    companion object {
        val TAG: String = DashboardService::class.java.getCanonicalName()
    }

    private val instanceTag = DashboardService.TAG

    override val TAG: String
        get() = instanceTag

    /**
     * With a null listener the request still runs but its outcome is discarded.
     */
    fun getDashboard(listener: DashboardListener<Dashboard>? = null) {
        val context = AppContext
        ServiceCall(
            context.getContext().create(
                Operations.Dashboard.value
            )
        ).withClient(client = context.getContext().getClient())
            .enqueue(Dashboard.Deserializer()) { _, response, result ->
                listener?.onCompletion(response, result.component1(), result.component2())
            }
    }

    fun refreshDynamicHeader(listener: DashboardListener<DynamicHeader>? = null){
        val context = AppContext
        ServiceCall(
            context.getContext().create(
                Operations.DynamicHeader.value
            )
        ).withClient(client = context.getContext().getClient())
            .enqueue(DynamicHeader.Deserializer()) { _, response, result ->
                listener?.onCompletion(response, result.component1(), result.component2())
            }
    }
}

/**
 * Lambda form of getDashboard; the lambda receives exactly what the listener would.
 */
fun DashboardService.getDashboard(completion: (response: Response, value: Dashboard, error: EPSError?) -> Unit) {
    getDashboard(object : DashboardService.DashboardListener<Dashboard> {
        override fun onCompletion(
            response: Response,
            value: Dashboard,
            error: EPSError?
        ) {
            completion(response, value, error)
        }
    })
}

fun DashboardService.refreshDynamicHeader(completion: (response: Response, value: DynamicHeader, error: EPSError?) -> Unit) {
    refreshDynamicHeader(object : DashboardService.DashboardListener<DynamicHeader> {
        override fun onCompletion(
            response: Response,
            value: DynamicHeader,
            error: EPSError?
        ) {
            completion(response, value, error)
        }
    })
}
