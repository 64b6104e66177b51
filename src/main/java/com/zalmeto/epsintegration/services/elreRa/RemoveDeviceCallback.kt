/*
 * Passes a remove-device networking result to an optional ElreRaListener for
 * ElreRaService.removeDevice; a null listener makes the call a no-op.
 */
package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class RemoveDeviceCallback(
    private val listener: ElreRaService.ElreRaListener<RemoveDeviceResponse>?
) : (Request, Response, Result<RemoveDeviceResponse, EPSError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<RemoveDeviceResponse, EPSError>
    ) {
        // component1 is the decoded value and component2 the error; exactly one of them is
        // non-null.
        listener?.onCompletion(result.component1(), result.component2())
    }
}
