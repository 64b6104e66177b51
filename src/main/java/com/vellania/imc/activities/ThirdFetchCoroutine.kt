/*
 * Suspending step that calls the presenter's validateDfmUser; the scope argument is unused.
 */
package com.vellania.imc.activities

import kotlinx.coroutines.CoroutineScope

internal class ThirdFetchCoroutine(val activity: MainWebActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mPresenter.validateDfmUser()
    }
}
