/*
 * Adapts a Fuel response callback to a MonitoringListener of ChildConfiguration. When Fuel invokes
 * it, it passes the result's value and error on to the listener.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ChildConfiguration
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class ChildConfigurationCompletion(private val listener: MonitoringService.MonitoringListener<ChildConfiguration>?) : Function3<Request, Response, Result<ChildConfiguration, EPSError>, Unit> {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ChildConfiguration, EPSError>,
    ) {
        // A success has only component1 set and a failure only component2; with a null listener
        // the result is dropped.
        listener?.onCompletion(result.component1(), result.component2())
    }
}
