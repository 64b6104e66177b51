package app.alerts

import com.zalmeto.epsintegration.services.alerts.EPSAlertService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps the EPS alert service and dispatcher it is built with and declares no members of its own.
 */
class AlertRepository(
    private val alerts: EPSAlertService,
    private val dispatcher: CoroutineDispatcher
) : AlertDataSource
