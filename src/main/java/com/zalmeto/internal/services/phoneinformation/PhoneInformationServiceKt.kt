/*
 * Adds a lambda-based overload of profile that wraps the completion function in a listener object;
 * the JvmName annotation fixes the Java facade class name.
 */
@file:JvmName("PhoneInformationServiceKt")

package com.zalmeto.internal.services.phoneinformation

import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber
import com.zalmeto.internal.services.phoneinformation.models.PhoneProfileResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.models.EPSUserToken

/**
 * A lambda cannot match the member's listener parameter, so this extension is chosen, and it
 * forwards to the member through the named listener argument.
 */
public fun PhoneInformationService.profile(
    token: EPSUserToken,
    phoneNumber: PhoneNumber,
    completion: (Response, PhoneProfileResponse?, EPSError?) -> Unit
) = profile(token, phoneNumber, listener = object : PhoneInformationService.PhoneInformationListener<PhoneProfileResponse> {
    override fun onCompletion(response: Response, result: PhoneProfileResponse?, error: EPSError?) {
        // Arguments pass through unchanged, so a null result or error reaches the lambda as null.
        return completion(response, result, error)
    }
})
