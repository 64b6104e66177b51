/*
 * Exposes four digital-privacy calls through callbacks, all built on the shared AppContext. Each
 * call checks the stored auth token, builds an authorized request from an Operations path and
 * attaches the token (plus a JSON payload for POSTs). It then hands the request to the networking
 * layer with a deserializer and a callback that forwards to the ElreRaListener. The GET calls use
 * the models' own Deserializers, while the POST calls build an inline ResponseDeserializer over
 * the shared JsonHolder Json. When the token check fails, no request is built and the listener, if
 * any, is called at once with a wrapped Token Expired error.
 */
package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeRequest
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceRequest
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.core.ResponseDeserializer
import com.zalmeto.networking.core.deserializeWithHandler
import com.zalmeto.networking.core.response
import json.JsonHolder
import network.request.AppContext
import auth.AuthenticatedRequest as AuthorizedRequest
import java.io.InputStream
import java.io.Reader
import java.io.Serializable

class ElreRaService : EPSService, Serializable {

    /**
     * Relative paths for each endpoint. EpsElreRaService repeats the same strings, so a
     * change here must also be made there.
     */
    enum class Operations(val value: String) {
        Configuration("/app/digital-privacy/config"),
        Devices("/app/digital-privacy/devices"),
        Remove("/app/digital-privacy/remove-device"),
        ActivationCode("/app/digital-privacy/activation-code")
    }

    /**
     * Gets either a result or an error: the callbacks pass the value and error taken from the
     * networking Result, and a failed token check passes a null result.
     */
    interface ElreRaListener<T> {
        fun onCompletion(result: T?, error: EPSError?)
    }

    /**
     * Mirrors the companion's value, the class's canonical name, so the instance and static tags
     * are the same string.
     */
    override val TAG: String = Companion.TAG

    companion object {
        val TAG = ElreRaService::class.java.canonicalName
    }

    fun getConfiguration(listener: ElreRaListener<ElreRaConfig>? = null) {
        // The token is read again on the next line for the header, so both the check and the
        // header use AppContext's value at call time.
        if (ServiceExtensionsKt.isValid(AppContext.instance.authToken)) {
            val request = AuthorizedRequest(AppContext.instance.get(Operations.Configuration.value))
                .setAuthorizationHeader(AppContext.instance.authToken)

            // The model's own Deserializer decodes the body, and ConfigurationCallback forwards
            // the outcome to the listener.
            request.deserializeWithHandler(ElreRaConfig.Deserializer(), ConfigurationCallback(listener))
        } else {
            // With a null listener this branch does nothing at all, so a caller that omits the
            // listener gets no signal of the expired token.
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    fun deviceList(listener: ElreRaListener<List<ElreRaDevice>>? = null) {
        if (ServiceExtensionsKt.isValid(AppContext.instance.authToken)) {
            val request = AuthorizedRequest(AppContext.instance.get(Operations.Devices.value))
                .setAuthorizationHeader(AppContext.instance.authToken)

            request.deserializeWithHandler(ElreRaDevice.Deserializer(), DeviceListCallback(listener))
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    fun removeDevice(
        removeDeviceRequest: RemoveDeviceRequest,
        listener: ElreRaListener<RemoveDeviceResponse>? = null
    ) {
        if (ServiceExtensionsKt.isValid(AppContext.instance.authToken)) {
            val request = AuthorizedRequest(AppContext.instance.post(Operations.Remove.value))
                .setAuthorizationHeader(AppContext.instance.authToken)
                .setPayload(removeDeviceRequest.body())

            // Serializer, callback and Json are taken once per call and captured by the
            // deserializer object below.
            val serializer = RemoveDeviceResponse.serializer()
            val callback = RemoveDeviceCallback(listener)
            val json = JsonHolder.json
            // Decodes the response body with the shared Json instance
            request.response(object : ResponseDeserializer<RemoveDeviceResponse> {
                override fun deserialize(content: String): RemoveDeviceResponse =
                    json.decodeFromString(serializer, content)

                override fun deserialize(reader: Reader): RemoveDeviceResponse = deserialize(reader.readText())

                // Every overload ends in the String overload, so the decoding rules live only
                // there; Kotlin's String(ByteArray) and bufferedReader both read UTF-8.
                override fun deserialize(bytes: ByteArray): RemoveDeviceResponse = deserialize(String(bytes))

                // use closes the stream once decoding finishes, even if decodeFromString throws.
                override fun deserialize(inputStream: InputStream): RemoveDeviceResponse =
                    inputStream.bufferedReader().use { deserialize(it) }
            }, callback)
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    fun activationCode(
        activationCodeRequest: ActivationCodeRequest,
        listener: ElreRaListener<ActivationCodeResponse>? = null
    ) {
        // Mirrors removeDevice step for step; only the path, the payload and the response types
        // differ.
        if (ServiceExtensionsKt.isValid(AppContext.instance.authToken)) {
            val request = AuthorizedRequest(AppContext.instance.post(Operations.ActivationCode.value))
                .setAuthorizationHeader(AppContext.instance.authToken)
                .setPayload(activationCodeRequest.body())

            val serializer = ActivationCodeResponse.serializer()
            val callback = ActivationCodeCallback(listener)
            val json = JsonHolder.json
            // Decodes the response body with the shared Json instance
            request.response(object : ResponseDeserializer<ActivationCodeResponse> {
                override fun deserialize(content: String): ActivationCodeResponse =
                    json.decodeFromString(serializer, content)

                override fun deserialize(reader: Reader): ActivationCodeResponse = deserialize(reader.readText())

                override fun deserialize(bytes: ByteArray): ActivationCodeResponse = deserialize(String(bytes))

                override fun deserialize(inputStream: InputStream): ActivationCodeResponse =
                    inputStream.bufferedReader().use { deserialize(it) }
            }, callback)
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }
}
