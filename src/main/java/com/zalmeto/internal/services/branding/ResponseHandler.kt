package com.zalmeto.internal.services.branding

import com.zalmeto.internal.services.branding.models.Branding
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.Request
import result.CallResult

internal class ResponseHandler(
    private val listener: BrandingService.BrandingListener<Branding>?
) : (Request, DeserializationInput, CallResult) -> Unit {
    override fun invoke(request: Request, response: DeserializationInput, result: CallResult) {
        // No parsed value and not a 203 response: deserialize the body here
        if (result.value == null && response.statusCode != 203) {
            // The non-null cast throws if deserialize returns null, so the listener is not reached
            // then.
            val transform =
                Branding.Deserializer().deserialize(response as DeserializationInput) as Branding
            listener?.onCompletion(
                response = response as DeserializationInput,
                result = transform,
                error = result.error as EPSError?
            )
            // Returning here ensures the listener is called only once per response.
            return
        }
        // The error is forwarded unchanged on both paths.
        listener?.onCompletion(
            response = response,
            result = result.value as Branding?,
            error = result.error as EPSError?
        )
    }
}
