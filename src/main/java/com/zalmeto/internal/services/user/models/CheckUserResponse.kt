package com.zalmeto.internal.services.user.models

import kotlinx.serialization.Serializable

/**
 * This class represents the structure of an user check API response
 */
@Serializable
data class CheckUserResponse(val errorText: String?, val token: String?)
