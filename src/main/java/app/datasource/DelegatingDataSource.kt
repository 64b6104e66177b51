/*
 * Adapts a CreditLockDataSource to the CreditLockApi interface by passing each call straight
 * through to it.
 */
package app.datasource

import credit.CreditLockDataSource
import api.ApiResult
import api.CreditLockApi
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockStatusResponse

class DelegatingDataSource(private val dataSource: CreditLockDataSource) : CreditLockApi {
    override suspend fun setLockStatus(locked: Boolean): ApiResult<*> = dataSource.setCreditLock(locked)

    /**
     * Generic arguments are erased at runtime, so this cast checks only that the result is an
     * ApiResult.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getLockStatus() = dataSource.getLockStatus() as ApiResult<LockUnlockStatusResponse>
}
