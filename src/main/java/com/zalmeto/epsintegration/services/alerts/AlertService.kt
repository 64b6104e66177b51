package com.zalmeto.epsintegration.services.alerts

import com.zalmeto.epsintegration.services.alerts.models.Alert
import com.zalmeto.epsintegration.services.alerts.models.AlertMetadata
import com.zalmeto.epsintegration.services.alerts.models.MarkAsRead
import com.zalmeto.networking.core.EPSError
import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.alerts.models.ChangeOfAddressAlert
import com.zalmeto.epsintegration.services.alerts.models.CourtRecordReportResponse
import com.zalmeto.epsintegration.services.alerts.models.CourtRecordsResponse
import com.zalmeto.epsintegration.services.alerts.models.CyberAgentAlertResponse
import com.zalmeto.epsintegration.services.alerts.models.FinancialAccountTakeoverAlert
import com.zalmeto.epsintegration.services.alerts.models.NonCreditAlert
import com.zalmeto.epsintegration.services.alerts.models.SSNTraceAlert
import com.zalmeto.epsintegration.services.alerts.models.ScoreVarianceAlert
import com.zalmeto.epsintegration.services.alerts.models.ServiceCloudAlert
import com.zalmeto.epsintegration.services.alerts.models.ServiceCloudReport
import com.zalmeto.epsintegration.services.alerts.models.SexOffenderAlert
import com.zalmeto.epsintegration.services.alerts.models.SocialMediaAlert
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.request.AppContext
import com.github.kittinunf.fuel.core.Request
import kotlinx.coroutines.SupervisorJob
import auth.AuthenticatedRequest as Call
import java.io.Serializable

class AlertService: EPSService, Serializable {

    companion object {
        val TAG: String = AlertService::class.java.canonicalName
    }

    override val TAG: String = Companion.TAG

    /**
     * Either `result` or `error` may be null. Success and failure both arrive through this one
     * callback.
     */
    fun interface AlertListener<T> {
        fun onCompletion(result: T?, error: EPSError?)
    }

    enum class Operations(val value: String) {
        Notifications("/app/notifications/json"),
        Alert("/app/notification-content/alert/"),
        Report("/app/notification-content/report/"),
        ReadAlert("/app/notification/alert/read/"),
        ReadReport("/app/notification/report/read/")
    }

    /**
     * This is plain concatenation with no slash added, so "/x" becomes "/app/x".
     */
    fun prependWithApp(inputString: String): String {
        return "/app" + inputString
    }

    fun getAlerts(listener: AlertListener<List<AlertMetadata>>? = null) {
        if (ServiceExtensionsKt.isValid(AppContext.instance.tokens())) {
            val coroutineScope = CoroutineScope(SupervisorJob())
            var request: Call? = null
            coroutineScope.launch(Dispatchers.IO) {
                request = Call(AppContext.instance.get(Operations.Notifications.value)).withToken(AppContext.instance.tokens())
            }.invokeOnCompletion {
                request?.fetch(AlertMetadata.ListDeserializer()) { _, _, result ->
                    coroutineScope.launch(Dispatchers.Main) {
                        // Every non-null URL on each item gets the "/app" prefix before the
                        // listener sees the list. A null field is left as null.
                        result.component1()?.forEach {
                            it.contentUrl?.let { contentUrl ->
                                it.contentUrl = prependWithApp(contentUrl)
                            }
                            it.deleteUrl?.let { deleteUrl ->
                                it.deleteUrl = prependWithApp(deleteUrl)
                            }
                            it.markAsReadUrl?.let { markAsReadUrl ->
                                it.markAsReadUrl = prependWithApp(markAsReadUrl)
                            }
                            it.mapContentUrl?.let { mapContentUrl ->
                                it.mapContentUrl = prependWithApp(mapContentUrl)
                            }
                        }
                        // The listener is called on Main, and only after the URL rewriting is
                        // done.
                        coroutineScope.launch(Dispatchers.Main) {
                            listener?.onCompletion(result.component1(), result.component2())
                        }
                    }
                }
            }
        } else {
            // This error is delivered at once on the caller's thread, not on Main.
            listener?.onCompletion(null, EPSError.factory.wrap(Exception("Token Expired")))
        }
    }

    fun getData(alertMetadata: AlertMetadata, listener: AlertListener<Alert>? = null) {
        // Only the "alert" and "report" types build a path. Any other type leaves it empty.
        var path = ""
        when(alertMetadata.type) {
            "alert" -> {
                // With subscriber S1, type 104 and id N9 this gives
                // "/app/notification-content/alert/S1/104/N9".
                path = Operations.Alert.value + alertMetadata.subscriberNumber + "/" + alertMetadata.notificationType + "/" + alertMetadata.notificationId
            }
            "report" -> {
                path = Operations.Report.value + alertMetadata.subscriberNumber + "/" + alertMetadata.notificationType + "/" + alertMetadata.notificationId
            }
        }

        // Codes that share a model map to the same deserializer, for example 104 and 204. Any
        // unlisted code falls back to the generic Alert deserializer.
        val deserializer = when (alertMetadata.notificationType) {
            "104" -> NonCreditAlert.Deserializer()
            "105" -> CyberAgentAlertResponse.Deserializer()
            "205" -> CyberAgentAlertResponse.Deserializer()
            "106" -> ChangeOfAddressAlert.Deserializer()
            "107" -> CourtRecordsResponse.Deserializer()
            "108" -> SexOffenderAlert.Deserializer()
            "208" -> SexOffenderAlert.Deserializer()
            "109" -> SSNTraceAlert.Deserializer()
            "111" -> CourtRecordReportResponse.Deserializer()
            "112" -> FinancialAccountTakeoverAlert.Deserializer()
            "113" -> SocialMediaAlert.Deserializer()
            "302" -> ServiceCloudAlert.Deserializer()
            "9102"-> ServiceCloudReport.Deserializer()
            "303" -> ScoreVarianceAlert.Deserializer()
            "204" -> NonCreditAlert.Deserializer()
            "206" -> ChangeOfAddressAlert.Deserializer()
            "207" -> CourtRecordsResponse.Deserializer()
            "209" -> SSNTraceAlert.Deserializer()
            "211" -> CourtRecordReportResponse.Deserializer()
            "212" -> FinancialAccountTakeoverAlert.Deserializer()
            "213" -> SocialMediaAlert.Deserializer()
            else -> Alert.Deserializer()
        }

        // The provider is lowercased, so "Medical" is rejected too. This check comes before the
        // subscriber and token checks, so its error wins. A null provider passes.
        val ps = alertMetadata.provider?.lowercase()
        if (ps == "medical") {
            listener?.onCompletion(null, EPSError.factory.wrap(Exception("Feature Not Supported")))
            return
        }

        // A null subscriber number is rejected before any request, so the literal "null" never
        // reaches the path.
        if (alertMetadata.subscriberNumber != null) {
            if (ServiceExtensionsKt.isValid(AppContext.instance.tokens())) {
                val coroutineScope = CoroutineScope(SupervisorJob())
                var request: Call? = null
                coroutineScope.launch(Dispatchers.IO) {
                    request = Call(AppContext.instance.get(path)).withToken(AppContext.instance.tokens())
                }.invokeOnCompletion {
                    request?.fetch(deserializer) { _, _, result ->
                        coroutineScope.launch(Dispatchers.Main) {
                            listener?.onCompletion(result.component1(), result.component2())
                        }
                    }
                }
            } else {
                listener?.onCompletion(null, EPSError.factory.wrap(Exception("Token Expired")))
            }
        } else {
            listener?.onCompletion(null, EPSError.factory.wrap(Exception("Operation not supported")))
        }

    }


    fun markAsRead(alertMetadata: AlertMetadata, listener: AlertListener<MarkAsRead>? = null) {
        // Initialize an empty string for the path.
        var path = ""

        when(alertMetadata.type) {
            "alert" -> {
                path = Operations.ReadAlert.value + alertMetadata.subscriberNumber + "/" + alertMetadata.notificationType + "/" + alertMetadata.notificationId
            }
            "report" -> {
                path = Operations.ReadReport.value + alertMetadata.subscriberNumber + "/" + alertMetadata.notificationType + "/" + alertMetadata.notificationId
            }
        }

        // Provider "sc" is matched case-sensitively. It makes no request and reports a fixed
        // success result.
        if (alertMetadata.provider != "sc") {
            if (alertMetadata.subscriberNumber == null) {
                listener?.onCompletion(null, EPSError.factory.wrap(Exception("Operation not supported")))
                return
            }
            if (ServiceExtensionsKt.isValid(AppContext.instance.tokens())) {
                val coroutineScope = CoroutineScope(SupervisorJob())
                var request: Call? = null
                coroutineScope.launch(Dispatchers.IO) {
                    request = Call(AppContext.instance.put(path)).withToken(AppContext.instance.tokens())
                }.invokeOnCompletion {
                    // When the first parse gives no value, the raw response is deserialized a
                    // second time on IO. The listener is called whether or not that second
                    // attempt returns a value.
                    request?.fetch(MarkAsRead.Deserializer()) { _, response, result ->
                        if (result.component1() == null) {
                            // No parsed value: deserialize the raw response again in the background
                            var subResult: MarkAsRead? = null
                            coroutineScope.launch(Dispatchers.IO) {
                                subResult = try { MarkAsRead.Deserializer().deserialize(response) } catch (e: Exception) { null }
                            }.invokeOnCompletion {
                                subResult.let {
                                    coroutineScope.launch(Dispatchers.Main) {
                                        // The error from the first result is passed along with the
                                        // re-parsed value.
                                        listener?.onCompletion(it, result.component2())
                                    }
                                }
                            }
                        } else {
                            coroutineScope.launch(Dispatchers.Main) {
                                listener?.onCompletion(result.component1(), result.component2())
                            }
                        }
                    }
                }

            } else {
                listener?.onCompletion(null, EPSError.factory.wrap(Exception("Token Expired")))
            }
        } else {
            // No token check is made here, so this result is returned even with expired tokens.
            listener?.onCompletion(MarkAsRead("success", "success", 0), null)
        }
    }
}

/**
 * Implements the listener function `onCompletion` for the `getAlerts` method of
 * `AlertService`.
 * @param completion A function that handles the completion of the operation and provides
 *   the result.The parameters passed to it are, respectively, the retrieved
 *   list of alert metadata and the error that occurred during the
 *   operation (or `null` if the operation was successful).
 */
inline fun AlertService.getAlerts(crossinline completion: (List<AlertMetadata>?, EPSError?) -> Unit) {
    // completion is crossinline because it is called from inside the lambda handed on here, which
    // may run later; it cannot return from the caller. Result and error reach it unchanged.
    this.getAlerts {result, error  ->
        completion(result, error)
    }
}

/**
 * Implements the listener function `onCompletion` for the `getData` method of
 * `AlertService`.
 * @param alertMetadata The alert metadata for which data retrieval is
 *   initiated.
 * @param completion A function that handles the completion of the operation and provides
 *   the result. The parameters passed to it are, respectively, the
 *   fetched alert data and the error that occurred during the operation (or
 *   `null` if the operation was successful).
 */
inline fun AlertService.getData(
    alertMetadata: AlertMetadata, crossinline completion: (Alert?, EPSError?) -> Unit
) {
    // Same forwarding as getAlerts: the alert and error reach completion as the underlying call
    // delivers them.
    this.getData(alertMetadata){result, error  ->
        completion(result, error)
    }
}

/**
 * Implements the listener function `onCompletion` for the `markAsRead` method of
 * `AlertService`.
 * @param alertMetadata The alert metadata representing the alert that
 *   is marked as read.
 * @param completion A function that handles the completion of the operation and provides
 *   the result. The parameters passed to it are, respectively, the
 *   result of marking the the alert as read and the error that occurred during
 *   the operation (or `null` if the operation was successful).
 */
inline fun AlertService.markAsRead(
    alertMetadata: AlertMetadata, crossinline completion: (MarkAsRead?, EPSError?) -> Unit
) {
    // Same forwarding: the mark-as-read result and error reach completion unchanged.
    this.markAsRead(alertMetadata){result, error  ->
        completion(result, error)
    }
}
