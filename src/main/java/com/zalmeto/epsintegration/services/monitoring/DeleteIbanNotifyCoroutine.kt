/*
 * Hands the parsed delete-IBAN element and the original result's error part to the listener. The
 * call is skipped when the listener is null.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.result.Result

internal object DeleteIbanNotifyCoroutine  {
    suspend fun runSuspend(
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        response: ElementResponse?,
        result: Result<*, *>
    ) {
        listener?.onCompletion(response, result.component2() as EPSError?)
    }
}
