/*
 * Reads and changes a credit lock state through the TelvaVex session and reports outcomes to a
 * MessageView. updateLockState sends the new state and, on success, calls fetchLockStatus so the
 * view shows the state read back from the service. Both are suspend functions, so they must be
 * called from a coroutine.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import api.ApiResult
import app.telvavex.TelvaVex
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockStatusResponse
import enrollment.view.MessageView

class LockUnlockPresenter(mApi: Api, private val eps: TelvaVex,
                          private val session: Session, repo: ConfigsRepository)
    : BrandingPresenter2(mApi, repo) {
    private suspend fun fetchLockStatus(){
        when(val result = eps.getSession().getLockStatus()){
            is ApiResult.SuccessResult ->{
                // The success payload is cast without a check; data of another type throws a
                // ClassCastException here.
                val response = result.data as LockUnlockStatusResponse
                val lockStatus = response.lockStatus?.experianLockStatus
                // A response without a lock status is shown as an error message instead of a
                // state.
                if (lockStatus != null) {
                    (view as MessageView?)?.updateLockStatus(lockStatus)
                } else {
                    (view as MessageView?)?.showMessage("error", "Lock status unavailable")
                }
            }
            is ApiResult.ExceptionResult ->{
                (view as MessageView?)?.showMessage("Exception",result.throwable.message)
            }
            is ApiResult.FailResult ->{
                (view as MessageView?)?.showMessage("error",result.error?.message)
            }
        }
    }
    suspend fun updateLockState(locked: Boolean){
        when(val result = eps.getSession().setLockStatus(locked)){
            is ApiResult.SuccessResult ->{
                // Failures skip the read-back, so the view keeps whatever lock state it last
                // showed.
                fetchLockStatus()
            }
            is ApiResult.ExceptionResult ->{
                (view as MessageView?)?.showMessage("error",result.throwable.message)
            }
            is ApiResult.FailResult ->{
                (view as MessageView?)?.showMessage("error",result.error?.message)
            }
        }
    }
}
