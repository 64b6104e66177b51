/*
 * Gives a listener the outcome of a Fuel-style request, casting the value to
 * List<MonitoredInformation> and the error to EPSError.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.MonitoredInformation
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

/**
 * The list's element type is erased at runtime, so this cast cannot be checked, hence the
 * suppression.
 */
@Suppress("UNCHECKED_CAST")
internal class MonitoredInformationCallback(private val listener: MonitoringService.MonitoringListener<List<MonitoredInformation>>?)
    : (Request, Response, Result<*, *>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        listener?.onCompletion(result.component1() as List<MonitoredInformation>?, result.component2() as EPSError?)
    }
}
