/*
 * Logs a fixed message to Logger, then prints the given throwable's stack trace to standard error.
 */
package com.vellania.imc.activities

import logging.Logger

internal object AlertErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.log("onAlertsReceived: Error when searching for alert to launch alert detail activity.")
        throwable.printStackTrace()
    }
}
