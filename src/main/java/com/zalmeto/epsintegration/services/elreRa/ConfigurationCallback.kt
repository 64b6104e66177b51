package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.HttpRequest
import response.ResponseResult

/**
 * Forwards result.first and result.second unchanged to the listener. The HTTP request and raw
 * response are not inspected, and nothing happens when the listener is null.
 */
internal class ConfigurationCallback(
    private val listener: ElreRaService.ElreRaListener<ElreRaConfig>?
) : (HttpRequest, DeserializationInput, ResponseResult<ElreRaConfig, EPSError>) -> Unit {
    override fun invoke(
        request: HttpRequest,
        response: DeserializationInput,
        result: ResponseResult<ElreRaConfig, EPSError>
    ) {
        listener?.onCompletion(result.first, result.second)
    }
}
