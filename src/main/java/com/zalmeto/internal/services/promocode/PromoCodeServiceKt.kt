package com.zalmeto.internal.services.promocode

import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError

fun PromoCodeService.check(code: String, completion: (DeserializationInput, PromoCodeResponse?, EPSError?) -> Unit) {
    check(code, object : PromoCodeService.PromoListener<PromoCodeResponse?> {
        override fun onCompletion(input: DeserializationInput, response: PromoCodeResponse?, error: EPSError?) { completion(input, response, error) }
    })
}
