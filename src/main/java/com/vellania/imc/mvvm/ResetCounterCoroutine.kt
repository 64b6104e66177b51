/*
 * Sets the view model's loadingVisibility value to 0; the scope argument is not used.
 */
package com.vellania.imc.mvvm

import kotlinx.coroutines.CoroutineScope

class ResetCounterCoroutine constructor(
    private val model: MonitoredInfoViewModel
) {
    suspend fun invokeWith(scope: CoroutineScope) {
        model.loadingVisibility.value = 0
    }
}
