package com.zalmeto.epsintegration.services.userstates

import com.zalmeto.epsintegration.services.userstates.model.UserState
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlinx.serialization.json.JsonArray
import network.Request
import response.ResponseResult

internal class ResponseHandler(
    private val listener: UserStatesService.UserStateListener<List<UserState>>?,
    private val service: UserStatesService
): (Request, DeserializationInput, ResponseResult<JsonArray, EPSError>) -> Unit {

    override fun invoke(request: Request, input: DeserializationInput, result: ResponseResult<JsonArray, EPSError>) {
        val response = mutableListOf<UserState>()
        // Unmatched elements become Unsupported, so the list keeps the response's length and
        // order.
        result.value()?.forEach {
            val value = service.parseUserState(it.toString())
            if (value != null) response.add(value) else response.add(UserState.Unsupported)
        }

        // A missing value gives a null list, not an empty one. The error is passed on either way.
        listener?.onCompletion(if (result.value() != null) response else null, result.error())
    }
}
