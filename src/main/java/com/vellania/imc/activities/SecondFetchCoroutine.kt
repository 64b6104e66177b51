/*
 * Suspending step that calls the presenter's checkElreRaConfig; the scope argument is unused.
 */
package com.vellania.imc.activities

import kotlinx.coroutines.CoroutineScope

internal class SecondFetchCoroutine(val activity: MainWebActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mPresenter.checkElreRaConfig()
    }
}
