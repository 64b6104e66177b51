/*
 * Replaces the contents of the view model's monitoredInfoLive with list, then subscriberLive with
 * list1, through ListHelper.replaceAll; scope is unused.
 */
package com.vellania.imc.mvvm

import helpers.ListHelper

import kotlinx.coroutines.CoroutineScope

class AddToListsCoroutine constructor(
    private val model: MonitoredInfoViewModel,
    private val list: List<*>,
    private val list1: List<*>
) {
    suspend fun invokeWith(scope: CoroutineScope) {
        ListHelper.replaceAll(model.monitoredInfoLive, list)
        ListHelper.replaceAll(model.subscriberLive, list1)
    }
}
