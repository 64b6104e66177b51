package app.promocode

import api.ApiResult

/**
 * Checks a promo code with the internal promo code service.
 */
interface RemoteSource {
    suspend fun fetchPromoCode(code: String, channel: String): ApiResult<*>
}
