/*
 * Holds optional contact fields for a user request. body() renders them as JSON and leaves out
 * every field still at its null default.
 */
package com.zalmeto.internal.services.user.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
public data class UserRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val email: String? = null
) {
    fun body() = Json{
        encodeDefaults = false
    }.encodeToString(UserRequest.serializer(), this)
}
