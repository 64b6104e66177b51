/*
 * Bridges a Fuel response callback to a MonitoringListener of Configuration by forwarding the
 * result's value and error; the request and response are ignored.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.Configuration
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class ConfigurationCompletion(private val listener: MonitoringService.MonitoringListener<Configuration>?) : Function3<Request, Response, Result<Configuration, EPSError>, Unit> {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<Configuration, EPSError>,
    ) {
        // With a null listener nothing is reported. Otherwise the listener gets the value on
        // success or the error on failure.
        listener?.onCompletion(result.component1(), result.component2())
    }
}
