/*
 * Reports the parsed delete-medical element and the error part of the original result to the
 * listener, if one is set.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.result.Result

internal object DeleteMedicalNotifyCoroutine {
    suspend fun runSuspend(
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        response: ElementResponse?,
        result: Result<*, *>
    ) {
        listener?.onCompletion(response, result.component2() as EPSError?)
    }
}
