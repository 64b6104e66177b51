package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.MonitoredInformation
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.NetworkRequest
import results.UserRepository

/**
 * The suppression covers the List<MonitoredInformation> cast: the element type is erased, so a
 * wrongly typed list fails only when an element is read.
 */
@Suppress("UNCHECKED_CAST")
internal class MonitoredInformationCallback(private val listener: MonitoringService.MonitoringListener<List<MonitoredInformation>>?)
    : (NetworkRequest, DeserializationInput, UserRepository<*>) -> Unit {
    override fun invoke(request: NetworkRequest, response: DeserializationInput, result: UserRepository<*>) {
        listener?.onCompletion(result.a() as List<MonitoredInformation>?, result.b() as EPSError?)
    }
}
