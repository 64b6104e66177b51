/*
 * Turns a JSON array result into user states for an optional listener, parsing each element
 * through the service's parseUserState.
 */
package com.zalmeto.epsintegration.services.userstates

import com.zalmeto.epsintegration.services.userstates.model.UserState
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlinx.serialization.json.JsonArray
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class ResponseHandler(
    private val listener: UserStatesService.UserStateListener<List<UserState>>?,
    private val service: UserStatesService
): (Request, Response, Result<JsonArray, EPSError>) -> Unit {

    override fun invoke(request: Request, input: Response, result: Result<JsonArray, EPSError>) {
        val response = mutableListOf<UserState>()
        result.component1()?.forEach {
            val value = service.parseUserState(it.toString())
            // Each element is parsed from its toString text, and one with no match adds
            // Unsupported, so the list keeps one entry per array element.
            if (value != null) response.add(value) else response.add(UserState.Unsupported)
        }

        // On failure the value is null, so the listener gets null plus the error. On success it
        // gets the list, even if empty, and a null error.
        listener?.onCompletion(if (result.component1() != null) response else null, result.component2())
    }
}
