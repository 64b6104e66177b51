@file:JvmName("TokenValidity")

package com.zalmeto.epsintegration.services.utils

import com.zalmeto.networking.models.EPSUserToken

/**
 * The services call the token check of ServiceExtensionsKt in three forms: isValid(token),
 * token.isValid() and token.isValid.
 */
fun isValid(token: EPSUserToken?): Boolean = ServiceExtensionsKt.isValid(token)

@JvmName("isValidReceiver")
fun EPSUserToken?.isValid(): Boolean = ServiceExtensionsKt.isValid(this)

val EPSUserToken?.isValid: Boolean
    @JvmName("isValidProperty") get() = ServiceExtensionsKt.isValid(this)
