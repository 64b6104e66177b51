/*
 * Suspending step that asks the activity's presenter to fetch concurrent session messages,
 * ignoring the scope.
 */
package com.vellania.imc.activities

import kotlinx.coroutines.CoroutineScope

internal class FourthFetchCoroutine(val activity: MainWebActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mPresenter.fetchConcurrentSessionMessages()
    }
}
