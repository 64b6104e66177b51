package api

import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockStatusResponse

/**
 * The credit file lock as the EPS client serves it: its status, and locking or unlocking it.
 */
interface CreditLockApi {
    suspend fun getLockStatus(): ApiResult<LockUnlockStatusResponse>

    suspend fun setLockStatus(locked: Boolean): ApiResult<*>
}
