package com.vellania.imc.activities

import kotlinx.coroutines.CoroutineScope

internal class RefreshCoroutine(val activity: MainWebActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Repeats ThirdFetchCoroutine's validateDfmUser call; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mPresenter.validateDfmUser()
    }
}
