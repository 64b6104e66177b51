/*
 * Suspending step that asks the activity's presenter to fetch device information; the scope is
 * unused.
 */
package com.vellania.imc.activities

import kotlinx.coroutines.CoroutineScope

internal class InitialFetchCoroutine(val activity: MainWebActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mPresenter.fetchDeviceInformation()
    }
}
