/*
 * Adds a lambda-based refresh overload that calls the listener version and passes the login
 * response and error through unchanged.
 */
package com.zalmeto.internal.services.internalRefresh

import com.zalmeto.internal.services.authentication.models.EPSLoginResponse
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.models.EPSRefreshToken

fun InternalRefreshService.refresh(
    credential: EPSRefreshToken,
    completion: (EPSLoginResponse?, EPSError?) -> Unit
) {
    this.refresh(credential) { data, error ->
        completion(data, error)
    }
}
