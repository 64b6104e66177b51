/*
 * Hands an already decoded response, plus the error side of the result, to an optional listener.
 * Nothing happens when the listener is null.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.result.Result

private fun addNationalCompletion(
    listener: MonitoringService.MonitoringListener<ElementResponse>?,
    response: ElementResponse,
    result: Result<ElementResponse, EPSError>
) {
    listener?.onCompletion(response, result.component2() as EPSError?)
}
