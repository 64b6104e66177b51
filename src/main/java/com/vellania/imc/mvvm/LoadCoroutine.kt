package com.vellania.imc.mvvm

import kotlinx.coroutines.CoroutineScope

class LoadCoroutine constructor(
    private val model: MonitoredInfoViewModel
) {
    suspend fun invokeWith(scope: CoroutineScope): Any? {
        // Any result or exception from getSubscriberInfoItemLive passes through unchanged.
        return model.getSubscriberInfoItemLive()
    }
}
