package com.vellania.imc.widgets

import android.content.Intent
import app.enrollment.ui.MonitoredLocationPageMapper
import com.zalmeto.internal.services.dashboard.models.MonitoredLocation
import com.vellania.imc.api.dto.dashboard.MonitoringDetails
import java.util.ArrayList

/**
 * Puts the bundle services of [details] that are shown in the monitored list
 * and have a page value into the intent as "MONITORED_LOCATIONS".
 */
internal class MonitoredLocationsLauncher(
    private val details: MonitoringDetails,
    private val frame: DashboardFrame
) : (Intent) -> Unit {

    private fun putMonitoredLocations(intent: Intent) {
        with(details) {
            frame.run {
                val location: List<MonitoredLocation> = bundleServices.mapNotNull {
                    // Each iteration overwrites the mMonitoredLocationId in scope, so afterwards
                    // it holds the page of the last service, even if that service was dropped.
                    mMonitoredLocationId =
                        MonitoredLocationPageMapper.toPage(it.id)
                    // A service is kept only if it is shown in the monitored list and maps to a
                    // non-empty page value.
                    if (isShowItemToMonitoredList(it.id).isNullOrEmpty()) {
                        return@mapNotNull null
                    }
                    if (mMonitoredLocationId?.value.isNullOrEmpty()) {
                        return@mapNotNull null
                    }
                    it
                }
                // Wrapped in an ArrayList because the extra needs one; an empty list is still
                // added.
                intent.putParcelableArrayListExtra("MONITORED_LOCATIONS", ArrayList(location))
            }
        }
    }

    override fun invoke(it: Intent) = putMonitoredLocations(it)
}
