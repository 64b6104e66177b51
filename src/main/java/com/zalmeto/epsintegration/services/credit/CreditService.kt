/*
 * Calls the EPS credit endpoints through Fuel requests and reports each outcome to a
 * CreditListener as a value/error pair. Every public method first checks the shared NetworkManager
 * token with ServiceExtensionsKt.isValid. If the check fails, it calls the listener at once with
 * null and a wrapped "Token Expired" error, and no request is sent. Otherwise it builds a GET or
 * POST from an Operations path, adds the same token as a bearer header, and hands the listener the
 * Result's value and error. getLatestReport chains two requests: it waits for
 * getLatestReportMetadata and only then asks for that report by id. The top-level extensions let
 * callers pass a plain function instead of a listener.
 */
package com.zalmeto.epsintegration.services.credit

import auth.AuthenticatedRequest
import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockResponse
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockStatusResponse
import com.zalmeto.epsintegration.services.credit.models.reports.CreditReport
import com.zalmeto.epsintegration.services.credit.models.reports.CreditReportGroup
import com.zalmeto.epsintegration.services.credit.models.reports.Metadata
import com.zalmeto.epsintegration.services.credit.models.scores.CreditScore
import com.zalmeto.epsintegration.services.credit.models.scores.CreditScoreError
import com.zalmeto.epsintegration.services.credit.models.snapshots.VantageSnapshot
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import java.io.Serializable
import network.request.AppContext as NetworkManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.zalmeto.networking.core.responseObject

/**
 * Holds no request state of its own; every call reads the token and request builder from
 * NetworkManager.instance, so each result depends on that shared instance at the moment of the
 * call.
 */
class CreditService: EPSService, Serializable{
    companion object {
        /**
         * Holds the class's qualified name, which the instance TAG below reuses so both report the
         * same tag.
         */
        val TAG = CreditService::class.java.canonicalName
    }

    override val TAG: String = CreditService.TAG

    /**
     * Relative endpoint paths. Callers append "?id=" and the id to ReportById. SetLockUnlockStatus
     * already ends in an open lockStatus query parameter, so setLocked only appends the value.
     */
    enum class Operations(val value: String) {
        Scores("/app/credit/score"),
        Reports("/app/credit-report-list"),
        ReportById("/app/credit-report"),
        SetLockUnlockStatus("/app/lul/ordercreditservice/submit?lockStatus="),
        GetLockUnlockStatus("/app/lul/status"),
        GetVantageSnapshot("/app/vantage-report-summary"),
    }

    /**
     * Response listener triggered after submitting a request.
     */
    fun interface CreditListener<TValue> {
        /**
         * Both arguments can be null at once, for example when getLatestReportMetadata receives an
         * empty list and finds no newest entry.
         */
        fun onCompletion(value: TValue?, error: EPSError?)
    }


    /**
     * Typed as Any because the value is either the List<CreditScore> on success or the fallback
     * CreditScoreError (or null) on failure, so callers must check the runtime type.
     */
    fun scores(listener: CreditListener<Any>? = null){
        if(ServiceExtensionsKt.isValid(NetworkManager.instance.token)) {
            AuthenticatedRequest(NetworkManager.instance.get(
                Operations.Scores.value,
            ))
                .bearer(NetworkManager.instance.token)
                .responseWith(
                    CreditScore.ListDeserializer()
                ) { _: Request, response: Response, result: Result<List<CreditScore>, EPSError> ->
                    if (result.component1() == null) {
                        // A null list is treated as a failure: the raw response is read again as a
                        // CreditScoreError, and that object goes out as the result together with
                        // result.component2().
                        val creditScoreError: CreditScoreError? =
                            try { CreditScoreError.Deserializer().deserialize(response) as? CreditScoreError } catch (e: Exception) { null }
                        // A fallback parse that throws becomes null instead of propagating, so the
                        // listener still receives the original error from the Result.
                        listener?.onCompletion(creditScoreError, result.component2())
                    } else
                        listener?.onCompletion(result.component1(), result.component2())
                }
        } else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }


    //Get all report metadata details, returns a list of Metadata
    fun getAllReportMetadata(listener: CreditListener<List<Metadata>>? = null){
        // Passes the list on as delivered, neither sorted nor filtered; getLatestReportMetadata
        // calls the same Reports path but reduces the list to one entry.
        if(ServiceExtensionsKt.isValid(NetworkManager.instance.token)) {

            AuthenticatedRequest(
                NetworkManager.instance.get(
                    Operations.Reports.value
                )
            )
                .bearer(NetworkManager.instance.token)
                .responseWith(Metadata.ListDeserializer()) { _: Request, _: Response, result: Result<List<Metadata>, EPSError> ->
                    listener?.onCompletion(
                        result.component1(),
                        result.component2()
                    )
                }
        } else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * The report request is sent only from inside the metadata callback, so the listener fires
     * after two round trips. A metadata failure or an empty list ends the chain with null and the
     * metadata call's error.
     */
    fun getLatestReport(listener: CreditListener<List<CreditReport>>? = null) {
        if(ServiceExtensionsKt.isValid(NetworkManager.instance.token)) {
            // Captured by the callback below and reassigned there before the URL is built, so its
            // starting value never reaches a request.
            var reportId: String? = ""

            getLatestReportMetadata { metaData, error ->
                if (metaData != null) {
                    // The newest metadata entry's id selects which report to fetch; the !! cannot
                    // throw because of the null check just above.
                    reportId = metaData!!.id

                    // The token is read again here, at callback time, rather than reusing the
                    // value checked before the metadata call.
                    AuthenticatedRequest(
                        NetworkManager.instance.get(
                            "${Operations.ReportById.value}?id=$reportId"
                        )
                    )
                        .bearer(NetworkManager.instance.token)
                        .responseWith(CreditReportGroup.ListDeserializer()) { _: Request, _: Response, result: Result<List<CreditReportGroup>, EPSError> ->
                            listener?.onCompletion(
                                result.component1()?.firstOrNull()?.data,
                                result.component2()
                            )
                        }
                } else listener?.onCompletion(null, error)
            }
        } else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Picks the entry with the largest timestamp. maxByOrNull keeps the first of equal maxima, so
     * for timestamps 5, 9, 9 the first entry with 9 wins. An empty successful list gives null with
     * no error.
     */
    fun getLatestReportMetadata(listener: CreditListener<Metadata>? = null) {
        if(ServiceExtensionsKt.isValid(NetworkManager.instance.token)) {
            AuthenticatedRequest(
                NetworkManager.instance.get(
                    Operations.Reports.value
                )
            )
                .bearer(NetworkManager.instance.token)
                .responseWith(Metadata.ListDeserializer()) { _: Request, _: Response, result: Result<List<Metadata>, EPSError> ->
                    val latestReport: Metadata? =
                        result.component1()?.maxByOrNull { it.timestamp }

                    listener?.onCompletion(latestReport, result.component2())
                }
        } else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Only the data of the first CreditReportGroup is forwarded, so any further groups are
     * dropped, and an empty list yields null.
     */
    fun getReportById(id: String, listener: CreditListener<List<CreditReport>>? = null){
        if(ServiceExtensionsKt.isValid(NetworkManager.instance.token)) {

            AuthenticatedRequest(
                NetworkManager.instance.get(
                    "${Operations.ReportById.value}?id=$id"
                )
            )
                .bearer(NetworkManager.instance.token)
                .responseWith(CreditReportGroup.ListDeserializer()) { _: Request, _: Response, result: Result<List<CreditReportGroup>, EPSError> ->
                    listener?.onCompletion(
                        result.component1()?.firstOrNull()?.data,
                        result.component2()
                    )
                }
        } else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * true selects the lock value and false the unlock value, which is appended after
     * "lockStatus=" in the SetLockUnlockStatus path. The value is chosen before the token check
     * but is unused if that check fails.
     */
    fun setLocked(locked: Boolean, listener: CreditListener<LockUnlockResponse>? = null) {
        val withStatus = if (locked) "CreditLockExperian" else "CreditUnlockExperian"
        if(ServiceExtensionsKt.isValid(NetworkManager.instance.token)) {
            AuthenticatedRequest(
                NetworkManager.instance.post(
                    "${Operations.SetLockUnlockStatus.value}$withStatus",
                )
            )
                .bearer(NetworkManager.instance.token)
                .responseObject<LockUnlockResponse> { _: Request, _: Response, result: Result<LockUnlockResponse, EPSError> ->
                    listener?.onCompletion(result.component1(), result.component2())
                }
        } else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Unlike setLocked, this is a GET and decodes a single object with responseObject rather than
     * using a list deserializer.
     */
    fun getLockStatus(listener: CreditListener<LockUnlockStatusResponse>? = null){
        if(ServiceExtensionsKt.isValid(NetworkManager.instance.token)) {
            AuthenticatedRequest(
                NetworkManager.instance.get(
                    Operations.GetLockUnlockStatus.value
                )
            ).bearer(NetworkManager.instance.token)
                .responseObject<LockUnlockStatusResponse> { _: Request, _: Response, result: Result<LockUnlockStatusResponse, EPSError> ->
                    listener?.onCompletion(result.component1(), result.component2())
                }
        } else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }


    /**
     * Follows the same single-object pattern as getLockStatus, decoding the summary response into
     * one VantageSnapshot.
     */
    fun getVantageSnapshot(listener: CreditListener<VantageSnapshot>? = null) {
        if(ServiceExtensionsKt.isValid(NetworkManager.instance.token)) {
            AuthenticatedRequest(
                NetworkManager.instance.get(
                    Operations.GetVantageSnapshot.value
                )
            )
                .bearer(NetworkManager.instance.token)
                .responseObject<VantageSnapshot> { _: Request, _: Response, result: Result<VantageSnapshot, EPSError> ->
                    listener?.onCompletion(result.component1(), result.component2())
                }
        } else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }
}

// Function-type wrappers around the listener-based calls
fun CreditService.getAllReportMetadata(completion: (List<Metadata>?, EPSError?) -> Unit) {
    // Wraps the plain function in a CreditListener that forwards value and error unchanged.
    // Behaviour therefore matches the listener method, including the immediate call when the token
    // check fails.
    getAllReportMetadata(object : CreditService.CreditListener<List<Metadata>> {
        override fun onCompletion(value: List<Metadata>?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * Uses the same forwarding adapter for the two-step latest-report chain, so the completion runs
 * once, after the second request.
 */
fun CreditService.getLatestReport(completion: (List<CreditReport>?, EPSError?) -> Unit) {
    getLatestReport(object : CreditService.CreditListener<List<CreditReport>> {
        override fun onCompletion(value: List<CreditReport>?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * Forwards the single newest Metadata, or null, exactly as the listener receives it.
 */
fun CreditService.getLatestReportMetadata(completion: (Metadata?, EPSError?) -> Unit) {
    getLatestReportMetadata(object : CreditService.CreditListener<Metadata> {
        override fun onCompletion(value: Metadata?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * Forwards the lock status object and error unchanged.
 */
fun CreditService.getLockStatus(completion: (LockUnlockStatusResponse?, EPSError?) -> Unit) {
    getLockStatus(object : CreditService.CreditListener<LockUnlockStatusResponse> {
        override fun onCompletion(value: LockUnlockStatusResponse?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * Passes the id through untouched, so the same first-group rule of getReportById applies.
 */
fun CreditService.getReportById(id: String, completion: (List<CreditReport>?, EPSError?) -> Unit) {
    getReportById(id, object : CreditService.CreditListener<List<CreditReport>> {
        override fun onCompletion(value: List<CreditReport>?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * Forwards the decoded VantageSnapshot and error unchanged.
 */
fun CreditService.getVantageSnapshot(completion: (VantageSnapshot?, EPSError?) -> Unit) {
    getVantageSnapshot(object : CreditService.CreditListener<VantageSnapshot> {
        override fun onCompletion(value: VantageSnapshot?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * The value stays Any, so the completion sees either the score list or the fallback error object
 * described in scores.
 */
fun CreditService.scores(completion: (Any?, EPSError?) -> Unit) {
    scores(object : CreditService.CreditListener<Any> {
        override fun onCompletion(value: Any?, error: EPSError?) {
            completion(value, error)
        }
    })
}

/**
 * Keeps the Boolean-to-status mapping of setLocked; this adapter only forwards the result.
 */
fun CreditService.setLocked(locked: Boolean, completion: (LockUnlockResponse?, EPSError?) -> Unit) {
    setLocked(locked, object : CreditService.CreditListener<LockUnlockResponse> {
        override fun onCompletion(value: LockUnlockResponse?, error: EPSError?) {
            completion(value, error)
        }
    })
}
