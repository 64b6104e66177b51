package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.HttpRequest
import response.ResponseResult

/**
 * Adapts the networking callback to the listener, passing result.first as the result and
 * result.second as the error. The request and raw response are ignored.
 */
internal class ActivationCodeCallback(
    private val listener: ElreRaService.ElreRaListener<ActivationCodeResponse>?
) : (HttpRequest, DeserializationInput, ResponseResult<ActivationCodeResponse, EPSError>) -> Unit {
    override fun invoke(
        request: HttpRequest,
        response: DeserializationInput,
        result: ResponseResult<ActivationCodeResponse, EPSError>
    ) {
        listener?.onCompletion(result.first, result.second)
    }
}
