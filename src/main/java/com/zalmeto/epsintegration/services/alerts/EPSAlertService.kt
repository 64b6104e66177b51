/*
 * Declares Retrofit suspend endpoints for alerts. Each endpoint's Authorization header defaults to
 * a bearer header built from the current AppContext token at call time. markAsRead and getData
 * take a whole request path instead of a fixed one.
 */
package com.zalmeto.epsintegration.services.alerts

import okhttp3.ResponseBody as ErrorBody

import app.result.Result

import api.toBearerHeader
import api.validateToken

import network.request.AppContext

import com.zalmeto.epsintegration.services.alerts.models.AlertMetadata
import com.zalmeto.epsintegration.services.alerts.models.MarkAsRead

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface EPSAlertService {
    @GET("/app/notifications/json")
    suspend fun getAlerts(@Header("Authorization") authToken : String = AppContext.instance.authToken.value.validateToken().toBearerHeader()): Result<List<AlertMetadata>>

    /**
     * encoded = true keeps the slashes in the path from being escaped.
     */
    @POST("{path}")
    suspend fun markAsRead(
        @Header("Authorization") authToken : String = AppContext.instance.authToken.value.validateToken().toBearerHeader(),
        @Path(value = "path", encoded = true) path: String
    ): Result<MarkAsRead>

    /**
     * Returns the raw body, so the caller chooses how to deserialize it.
     */
    @GET("{path}")
    suspend fun getData(
        @Header("Authorization") authToken : String = AppContext.instance.authToken.value.validateToken().toBearerHeader(),
        @Path(value = "path", encoded = true) path: String
    ): Result<ErrorBody>
}
