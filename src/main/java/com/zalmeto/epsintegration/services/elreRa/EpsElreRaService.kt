/*
 * Declares the same four endpoints as a Retrofit interface of suspend functions returning
 * app.result.Result. Each method fills its Authorization header by default from the current
 * AppContext token, passed through validateToken and then toBearerHeader.
 */
package com.zalmeto.epsintegration.services.elreRa

import api.toBearerHeader
import api.validateToken
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeRequest
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceRequest
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import network.request.AppContext
import app.result.Result

/**
 * Coroutine counterpart of ElreRaService. Its paths must stay equal to the Operations
 * values there.
 */
interface EpsElreRaService {
    /**
     * The default is evaluated at the caller on each call, so it picks up the token current at
     * that moment. Whatever validateToken does with a bad token happens before this method runs.
     */
    @GET("/app/digital-privacy/config")
    suspend fun getConfiguration(
        @Header("Authorization") authHeader: String = AppContext.instance.authToken.value.validateToken().toBearerHeader()
    ): Result<ElreRaConfig>

    @GET("/app/digital-privacy/devices")
    suspend fun deviceList(
        @Header("Authorization") authHeader: String = AppContext.instance.authToken.value.validateToken().toBearerHeader()
    ): Result<List<ElreRaDevice>>

    /**
     * authHeader comes first, so a caller relying on its default must pass the body by name, as
     * request = ...; a single positional argument would bind to authHeader.
     */
    @POST("/app/digital-privacy/remove-device")
    suspend fun removeDevice(
        @Header("Authorization") authHeader: String = AppContext.instance.authToken.value.validateToken().toBearerHeader(),
        @Body request: RemoveDeviceRequest
    ): Result<RemoveDeviceResponse>

    @POST("/app/digital-privacy/activation-code")
    suspend fun activationCode(
        @Header("Authorization") authHeader: String = AppContext.instance.authToken.value.validateToken().toBearerHeader(),
        @Body request: ActivationCodeRequest
    ): Result<ActivationCodeResponse>
}
