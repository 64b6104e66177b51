/*
 * Turns each ElreRaService call into a lambda-taking extension by wrapping the lambda in an
 * anonymous ElreRaListener and delegating to the member method of the same name. The wrapper
 * forwards result and error unchanged. Because the listener passed is never null, the Token
 * Expired path always reaches the lambda.
 */
@file:JvmName("ElreRaServiceKt")

package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeRequest
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceRequest
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse
import com.zalmeto.networking.core.EPSError

/**
 * Lambda overloads for Kotlin callers, needed because ElreRaListener is not a fun
 * interface and a lambda cannot be passed to the member methods. From Java these are static
 * methods on ElreRaServiceKt that take the service first.
 */
fun ElreRaService.getConfiguration(completion: (ElreRaConfig?, EPSError?) -> Unit) {
    // The object expression matters: the member accepts only an ElreRaListener, so passing the
    // lambda here would resolve to this extension itself and recurse without end.
    getConfiguration(object : ElreRaService.ElreRaListener<ElreRaConfig> {
        override fun onCompletion(result: ElreRaConfig?, error: EPSError?) {
            completion(result, error)
        }
    })
}

fun ElreRaService.deviceList(completion: (List<ElreRaDevice>?, EPSError?) -> Unit) {
    deviceList(object : ElreRaService.ElreRaListener<List<ElreRaDevice>> {
        override fun onCompletion(result: List<ElreRaDevice>?, error: EPSError?) {
            completion(result, error)
        }
    })
}

fun ElreRaService.removeDevice(
    removeDeviceRequest: RemoveDeviceRequest,
    completion: (RemoveDeviceResponse?, EPSError?) -> Unit
) {
    // Same wrapping as above; the request passes through untouched, so building the payload stays
    // in the member method.
    removeDevice(removeDeviceRequest, object : ElreRaService.ElreRaListener<RemoveDeviceResponse> {
        override fun onCompletion(result: RemoveDeviceResponse?, error: EPSError?) {
            completion(result, error)
        }
    })
}

fun ElreRaService.activationCode(
    activationCodeRequest: ActivationCodeRequest,
    completion: (ActivationCodeResponse?, EPSError?) -> Unit
) {
    activationCode(activationCodeRequest, object : ElreRaService.ElreRaListener<ActivationCodeResponse> {
        override fun onCompletion(result: ActivationCodeResponse?, error: EPSError?) {
            completion(result, error)
        }
    })
}
