/*
 * Holds the optional message decoded from the JSON response to an activation code request.
 */
package com.zalmeto.epsintegration.services.elreRa.models

import kotlinx.serialization.Serializable

@Serializable
data class ActivationCodeResponse(val message: String? = null)
