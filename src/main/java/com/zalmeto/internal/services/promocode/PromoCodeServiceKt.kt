/*
 * Lets callers pass a plain lambda to PromoCodeService.check by wrapping it in a PromoListener
 * that forwards all three arguments unchanged.
 */
package com.zalmeto.internal.services.promocode

import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError

fun PromoCodeService.check(code: String, completion: (Response, PromoCodeResponse?, EPSError?) -> Unit) {
    check(code, object : PromoCodeService.PromoListener<PromoCodeResponse?> {
        override fun onCompletion(input: Response, response: PromoCodeResponse?, error: EPSError?) { completion(input, response, error) }
    })
}
