package credit

import api.ApiResult

/**
 * The credit file lock of the EPS credit service.
 */
interface CreditLockDataSource {
    suspend fun setCreditLock(isLock: Boolean): ApiResult<*>

    suspend fun getLockStatus(): ApiResult<*>
}
