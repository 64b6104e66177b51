/*
 * Bridges a device-list networking completion to an optional ElreRaListener and ignores the
 * request and raw response. On success the list arrives with a null error; on failure the list is
 * null.
 */
package com.zalmeto.epsintegration.services.elreRa

import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class DeviceListCallback(
    private val listener: ElreRaService.ElreRaListener<List<ElreRaDevice>>?
) : (Request, Response, Result<List<ElreRaDevice>, EPSError>) -> Unit {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<List<ElreRaDevice>, EPSError>
    ) {
        listener?.onCompletion(result.component1(), result.component2())
    }
}
