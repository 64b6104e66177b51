package com.zalmeto.epsintegration.services.credit

import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockResponse
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockStatusResponse
import com.zalmeto.epsintegration.services.credit.models.reports.CreditReport
import com.zalmeto.epsintegration.services.credit.models.reports.Metadata
import com.zalmeto.epsintegration.services.credit.models.snapshots.VantageSnapshot
import com.zalmeto.networking.core.EPSError

/**
 * Callback-style credit API: each call reports its outcome through a CreditListener instead of
 * returning it.
 */
interface CreditService {
    /**
     * Response listener triggered after submitting a request.
     */
    fun interface CreditListener<TValue> {
        /**
         * Both arguments are nullable and nothing here forces exactly one of them to be set, so
         * callers check value and error independently.
         */
        fun onCompletion(value: TValue?, error: EPSError?)
    }

    fun getAllReportMetadata(onComplete: CreditListener<List<Metadata>>)

    fun getLatestReportMetadata(onComplete: CreditListener<Metadata>)

    fun getLatestReport(onComplete: CreditListener<List<CreditReport>>)

    fun getReportById(id: String, onComplete: CreditListener<List<CreditReport>>)

    fun getLockStatus(onComplete: CreditListener<LockUnlockStatusResponse>)

    /**
     * true asks for a lock, false for an unlock.
     */
    fun setLocked(locked: Boolean, onComplete: CreditListener<LockUnlockResponse>)

    fun getVantageSnapshot(onComplete: CreditListener<VantageSnapshot>)

    /**
     * The result is typed Any, so callers cast it to a concrete score type themselves.
     */
    fun scores(onComplete: CreditListener<Any>)
}

// Function-type wrappers around the listener-based calls
fun CreditService.getAllReportMetadata(completion: (List<Metadata>?, EPSError?) -> Unit) {
    // These adapters wrap a plain Kotlin function in a CreditListener. Value and error are
    // forwarded unchanged, nulls included, so the adapters add no error handling.
    getAllReportMetadata(object : CreditService.CreditListener<List<Metadata>> {
        override fun onCompletion(value: List<Metadata>?, error: EPSError?) {
            completion(value, error)
        }
    })
}

fun CreditService.getLatestReport(completion: (List<CreditReport>?, EPSError?) -> Unit) {
    getLatestReport(object : CreditService.CreditListener<List<CreditReport>> {
        override fun onCompletion(value: List<CreditReport>?, error: EPSError?) {
            completion(value, error)
        }
    })
}

fun CreditService.getLatestReportMetadata(completion: (Metadata?, EPSError?) -> Unit) {
    getLatestReportMetadata(object : CreditService.CreditListener<Metadata> {
        override fun onCompletion(value: Metadata?, error: EPSError?) {
            completion(value, error)
        }
    })
}

fun CreditService.getLockStatus(completion: (LockUnlockStatusResponse?, EPSError?) -> Unit) {
    getLockStatus(object : CreditService.CreditListener<LockUnlockStatusResponse> {
        override fun onCompletion(value: LockUnlockStatusResponse?, error: EPSError?) {
            completion(value, error)
        }
    })
}

fun CreditService.getReportById(id: String, completion: (List<CreditReport>?, EPSError?) -> Unit) {
    getReportById(id, object : CreditService.CreditListener<List<CreditReport>> {
        override fun onCompletion(value: List<CreditReport>?, error: EPSError?) {
            completion(value, error)
        }
    })
}

fun CreditService.getVantageSnapshot(completion: (VantageSnapshot?, EPSError?) -> Unit) {
    getVantageSnapshot(object : CreditService.CreditListener<VantageSnapshot> {
        override fun onCompletion(value: VantageSnapshot?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * The Any result is passed through uncast, the same as the listener-based call.
 */
fun CreditService.scores(completion: (Any?, EPSError?) -> Unit) {
    scores(object : CreditService.CreditListener<Any> {
        override fun onCompletion(value: Any?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * locked is passed straight through, so the lock/unlock meaning stays as on the interface.
 */
fun CreditService.setLocked(locked: Boolean, completion: (LockUnlockResponse?, EPSError?) -> Unit) {
    setLocked(locked, object : CreditService.CreditListener<LockUnlockResponse> {
        override fun onCompletion(value: LockUnlockResponse?, error: EPSError?) {
            completion(value, error)
        }
    })
}
