package com.zalmeto.internal.services.promocode

import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.RequestInfo
import result.RequestResult

internal class PromoCheckCallback(listener: PromoCodeService.PromoListener<PromoCodeResponse?>?) : Function3<RequestInfo, DeserializationInput, RequestResult, Unit> {
    private val listener: PromoCodeService.PromoListener<PromoCodeResponse?>?

    init {
        this.listener = listener
    }

    private fun handleResponse(request: RequestInfo, response: DeserializationInput, result: RequestResult) {
        // No parsed value and not a 203: parse the raw response body directly
        if (result.value == null && response.statusCode != 203) {
            val success = PromoCodeResponse.Deserializer().deserialize(response)
            this.listener?.onCompletion(response, success, result.error as EPSError?)
            return
        }
        this.listener?.onCompletion(response, result.value as PromoCodeResponse?, result.error as EPSError?)
    }

    override fun invoke(p1: RequestInfo, p2: DeserializationInput, p3: RequestResult) {
        handleResponse(p1, p2, p3)
    }
}
