/*
 * Declares the suspend calls of the digital privacy suite, each answering an ApiResult with its
 * typed body. Activation and removal take a request object, while the device list and the
 * configuration take no arguments.
 */
package app.elrera

import api.ApiResult
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeRequest
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceRequest
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse

/**
 * The digital privacy suite: the user's devices, their activation and removal, and the suite's
 * configuration.
 */
interface ElreRaApi {
    /**
     * One ApiResult carries the whole list, not one result per device.
     */
    suspend fun getDeviceList(): ApiResult<List<ElreRaDevice>>

    suspend fun requestActivationCode(request: ActivationCodeRequest): ApiResult<ActivationCodeResponse>

    suspend fun removeDevice(request: RemoveDeviceRequest): ApiResult<RemoveDeviceResponse>

    suspend fun getConfiguration(): ApiResult<ElreRaConfig>
}
