/*
 * Suspending step that repeats FourthFetchCoroutine's call to fetch concurrent session messages;
 * the scope is unused.
 */
package com.vellania.imc.activities

import kotlinx.coroutines.CoroutineScope

internal class RetryFetchCoroutine(val activity: MainWebActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mPresenter.fetchConcurrentSessionMessages()
    }
}
