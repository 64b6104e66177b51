/*
 * Requests the current user's roles and delivers them as UserState values through a listener.
 * getUserState checks the context token and builds an authorized request. It hands decoding to
 * UserStateDeserializer and the outcome to ResponseHandler, which calls back into parseUserState
 * for each element.
 */
package com.zalmeto.epsintegration.services.userstates

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.userstates.model.UserState
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.core.deserializeWithHandler
import java.io.Serializable
import kotlinx.serialization.json.JsonArray
import network.request.AppContext
import auth.AuthenticatedRequest as RequestBuilder
import json.JsonHolder

class UserStatesService: EPSService, Serializable {
    override val TAG = UserStatesService.TAG

    fun getUserState(listener:UserStateListener<List<UserState>>? = null) {
        // Without a valid token no request is sent at all.
        if (ServiceExtensionsKt.isValid(AppContext.currentContext.token)) {
            val request = RequestBuilder(
                AppContext.currentContext.request(EndPoint.Roles.path)
            ).authorize(AppContext.currentContext.token)

            // The JSON array is decoded first, then ResponseHandler maps it and notifies the
            // listener.
            request.deserializeWithHandler(
                UserStateDeserializer(JsonHolder.json, JsonArray.serializer()),
                ResponseHandler(listener, this)
            )
        } else {
            // The listener gets a null value and a wrapped Token Expired error. With no listener
            // the call does nothing.
            listener?.let {
                it.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
            }
        }
    }

    fun parseUserState(str: String): UserState? {
        val parsedValue  = str.trim()
        // Matching is exact after trimming outer whitespace, and the result is null when no
        // entry's value matches.
        return UserState.entries.find { it.value == parsedValue }
    }

    private enum class EndPoint(val path: String) {
        Roles("/user/roles");
    }

    interface UserStateListener<T> {
        fun onCompletion(value: T?, error: EPSError?)
    }

    companion object {
        val TAG = UserStatesService::class.java.canonicalName
    }
}
