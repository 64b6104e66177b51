package com.zalmeto.epsintegration.services.elreRa

import api.toBearerHeader
import api.validateToken
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeRequest
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceRequest
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse
import ea.a_2
import ea.f_2
import ea.i_2
import ea.o_2
import network.request.AppContext
import app.result.Result

/**
 * Coroutine counterpart of ElreRaService. Its paths must stay equal to the Operations
 * values there.
 */
interface EpsElreRaService {
    /**
     * The default Authorization header is built from AppContext on every call, so a refreshed
     * token is picked up. Pass authHeader explicitly to override it.
     */
    @f_2("/app/digital-privacy/config")
    suspend fun getConfiguration(
        @i_2("Authorization") authHeader: String = AppContext.instance.authToken.value.validateToken().toBearerHeader()
    ): Result<ElreRaConfig>

    @f_2("/app/digital-privacy/devices")
    suspend fun deviceList(
        @i_2("Authorization") authHeader: String = AppContext.instance.authToken.value.validateToken().toBearerHeader()
    ): Result<List<ElreRaDevice>>

    /**
     * The remove and activation calls take their body as request, after the header.
     */
    @o_2("/app/digital-privacy/remove-device")
    suspend fun removeDevice(
        @i_2("Authorization") authHeader: String = AppContext.instance.authToken.value.validateToken().toBearerHeader(),
        @a_2 request: RemoveDeviceRequest
    ): Result<RemoveDeviceResponse>

    @o_2("/app/digital-privacy/activation-code")
    suspend fun activationCode(
        @i_2("Authorization") authHeader: String = AppContext.instance.authToken.value.validateToken().toBearerHeader(),
        @a_2 request: ActivationCodeRequest
    ): Result<ActivationCodeResponse>
}
