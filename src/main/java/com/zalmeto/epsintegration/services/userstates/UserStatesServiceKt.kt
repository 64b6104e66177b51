/*
 * Adds a lambda form of getUserState, wrapping the completion in a UserStateListener that forwards
 * value and error unchanged.
 */
@file:JvmName("UserStatesServiceKt")

package com.zalmeto.epsintegration.services.userstates

import com.zalmeto.epsintegration.services.userstates.model.UserState
import com.zalmeto.networking.core.EPSError

fun UserStatesService.getUserState(completion: (List<UserState>?, EPSError?) -> Unit) {
    getUserState(object : UserStatesService.UserStateListener<List<UserState>> {
        override fun onCompletion(value: List<UserState>?, error: EPSError?) {
            completion(value, error)
        }
    })
}
