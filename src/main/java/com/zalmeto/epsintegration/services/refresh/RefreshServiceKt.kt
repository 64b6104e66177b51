/*
 * Lets Kotlin callers pass a lambda instead of implementing RefreshListener. The lambda is wrapped
 * in an anonymous listener that forwards the result and error unchanged.
 */
package com.zalmeto.epsintegration.services.refresh

import com.zalmeto.epsintegration.services.refresh.models.RefreshResponse
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.models.EPSRefreshToken

internal fun RefreshService.refresh(token: EPSRefreshToken, completion: ((RefreshResponse?, EPSError?) -> Unit)) {
    // This resolves to the member refresh, because the second argument is a RefreshListener.
    refresh(token, object : RefreshService.RefreshListener<RefreshResponse> {
        override fun onCompletion(result: RefreshResponse?, error: EPSError?) {
            completion(result, error)
        }

    })
}
