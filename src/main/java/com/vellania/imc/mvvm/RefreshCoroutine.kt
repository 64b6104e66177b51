/*
 * Delegates to the view model's fetchSubscriberResult and returns its result unchanged; scope is
 * unused.
 */
package com.vellania.imc.mvvm

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine constructor(
    private val model: MonitoredInfoViewModel
) {
    suspend fun invokeWith(scope: CoroutineScope): Any? {
        return model.fetchSubscriberResult()
    }
}
