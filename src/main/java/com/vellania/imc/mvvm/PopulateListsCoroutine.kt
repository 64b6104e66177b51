/*
 * Copies list into the view model's item list, then builds display elements with ElementFactory
 * from each monitored-info entry (type 7) and each subscriber entry (type 4), sharing the same
 * information.
 */
package com.vellania.imc.mvvm

import helpers.ElementFactory
import helpers.ListHelper

import com.zalmeto.epsintegration.services.monitoring.models.MonitoredInformation

import kotlinx.coroutines.CoroutineScope

class PopulateListsCoroutine constructor(
    private val model: MonitoredInfoViewModel,
    private val list: ArrayList<*>,
    private val information: MonitoredInformation
) {
    suspend fun invokeWith(scope: CoroutineScope): Unit? {
        ListHelper.replaceAll(model.itemsLive, list)

        // Each pass overwrites monitoredElementsLive.value, so only the last entry's element
        // remains; a null or empty source list leaves the value untouched.
        model.monitoredInfoLive.value?.forEach {
            model.monitoredElementsLive.value = ElementFactory.create(information, 7, it, false)
        }

        return model.subscriberLive.value?.forEach {
            model.subscriberElementsLive.value = ElementFactory.create(information, 4, it, true)
        }
    }
}
