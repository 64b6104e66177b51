package com.zalmeto.epsintegration.services.alerts

import com.zalmeto.epsintegration.services.alerts.models.Alert
import com.zalmeto.epsintegration.services.alerts.models.AlertMetadata
import com.zalmeto.epsintegration.services.alerts.models.MarkAsRead
import com.zalmeto.networking.core.EPSError

/**
 * Implements the listener function `onCompletion` for the `getAlerts` method of
 * `AlertService`.
 * @param completion A function that handles the completion of the operation and provides
 *   the result.The parameters passed to it are, respectively, the retrieved
 *   list of alert metadata and the error that occurred during the
 *   operation (or `null` if the operation was successful).
 */
inline fun AlertService.getAlerts(crossinline completion: (List<AlertMetadata>, EPSError?) -> Unit) {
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
    alertMetadata: AlertMetadata, crossinline completion: (Alert,EPSError?) -> Unit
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
    alertMetadata: AlertMetadata, crossinline completion: (MarkAsRead, EPSError?) -> Unit
) {
    // Same forwarding: the mark-as-read result and error reach completion unchanged.
    this.markAsRead(alertMetadata){result, error  ->
        completion(result, error)
    }
}
