/*
 * Forwards a Fuel Subscriber result to a MonitoringListener, passing on its value and error and
 * ignoring the request and response.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.Subscriber
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class SubscriberCompletion(private val listener: MonitoringService.MonitoringListener<Subscriber>?) : Function3<Request, Response, Result<Subscriber, EPSError>, Unit> {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<Subscriber, EPSError>,
    ) {
        // If the listener is null, the result is silently discarded. Otherwise a success arrives
        // as a non-null value and a failure as a non-null error.
        listener?.onCompletion(result.component1(), result.component2())
    }
}
