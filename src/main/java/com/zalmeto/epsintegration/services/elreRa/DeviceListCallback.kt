package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.HttpRequest
import response.ResponseResult

/**
 * Hands the decoded device list and any error straight to the listener. The request and raw
 * response are unused, and a null listener drops both.
 */
internal class DeviceListCallback(
    private val listener: ElreRaService.ElreRaListener<List<ElreRaDevice>>?
) : (HttpRequest, DeserializationInput, ResponseResult<List<ElreRaDevice>, EPSError>) -> Unit {
    override fun invoke(
        request: HttpRequest,
        response: DeserializationInput,
        result: ResponseResult<List<ElreRaDevice>, EPSError>
    ) {
        listener?.onCompletion(result.first, result.second)
    }
}
