package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.HttpRequest
import response.ResponseResult

/**
 * Bridges the networking result to the listener, with first as the result and second as the error.
 * The request and raw response arguments are ignored.
 */
internal class RemoveDeviceCallback(
    private val listener: ElreRaService.ElreRaListener<RemoveDeviceResponse>?
) : (HttpRequest, DeserializationInput, ResponseResult<RemoveDeviceResponse, EPSError>) -> Unit {
    override fun invoke(
        request: HttpRequest,
        response: DeserializationInput,
        result: ResponseResult<RemoveDeviceResponse, EPSError>
    ) {
        listener?.onCompletion(result.first, result.second)
    }
}
