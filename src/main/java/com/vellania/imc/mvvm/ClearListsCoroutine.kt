/*
 * Empties the items, monitored-element and subscriber-element lists in place by casting each
 * LiveData value to MutableList; a null value is skipped, and a null last value returns null.
 */
package com.vellania.imc.mvvm

import kotlinx.coroutines.CoroutineScope

class ClearListsCoroutine constructor(private val model: MonitoredInfoViewModel)  {
    suspend fun invokeWith(scope: CoroutineScope): Unit? {
        (model.itemsLive.value as MutableList<*>?)?.clear()
        (model.monitoredElementsLive.value as MutableList<*>?)?.clear()
        return (model.subscriberElementsLive.value as MutableList<*>?)?.clear()
    }
}
