/*
 * Turns the request's completion callback into a single BrandingListener call carrying the
 * response, a Branding and any EPSError.
 */
package com.zalmeto.internal.services.branding

import com.zalmeto.internal.services.branding.models.Branding
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class ResponseHandler(
    private val listener: BrandingService.BrandingListener<Branding>?
) : (Request, Response, Result<*, *>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        // No parsed value and not a 203 response: deserialize the body here
        if (result.component1() == null && response.statusCode != 203) {
            val transform =
                Branding.Deserializer().deserialize(response as Response) as Branding
            listener?.onCompletion(
                response = response as Response,
                result = transform,
                error = result.component2() as EPSError?
            )
            return
        }
        listener?.onCompletion(
            response = response,
            result = result.component1() as Branding?,
            error = result.component2() as EPSError?
        )
    }
}
