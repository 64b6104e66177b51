package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

/**
 * Forwards result.component1() and result.component2() unchanged to the listener. The HTTP request and raw
 * response are not inspected, and nothing happens when the listener is null.
 */
internal class ConfigurationCallback(
    private val listener: ElreRaService.ElreRaListener<ElreRaConfig>?
) : (Request, Response, Result<ElreRaConfig, EPSError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ElreRaConfig, EPSError>
    ) {
        listener?.onCompletion(result.component1(), result.component2())
    }
}
