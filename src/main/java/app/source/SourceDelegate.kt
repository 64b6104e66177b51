/*
 * Implements Source by forwarding the submitted region and zip unchanged to the remote promo-code
 * fetch.
 */
package app.source

import api.ApiResult
import app.promocode.RemoteSource

class SourceDelegate(
    private val source: RemoteSource
) : Source {
    override suspend fun submit(region: String, zip: String): ApiResult<*> {
        return source.fetchPromoCode(region, zip)
    }
}
