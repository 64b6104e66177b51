package app.source

import api.ApiResult

/**
 * The promo code check as the screens make it.
 */
interface Source {
    suspend fun submit(region: String, zip: String): ApiResult<*>
}
