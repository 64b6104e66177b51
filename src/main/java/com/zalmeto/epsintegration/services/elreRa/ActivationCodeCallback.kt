package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

/**
 * Adapts the networking callback to the listener, passing result.component1() as the result and
 * result.component2() as the error. The request and raw response are ignored.
 */
internal class ActivationCodeCallback(
    private val listener: ElreRaService.ElreRaListener<ActivationCodeResponse>?
) : (Request, Response, Result<ActivationCodeResponse, EPSError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ActivationCodeResponse, EPSError>
    ) {
        listener?.onCompletion(result.component1(), result.component2())
    }
}
