/*
 * Each call hands its message and format arguments straight to Timber at a fixed priority, and log
 * and debug both write at debug level.
 */
package logging

import timber.log.Timber

/**
 * The app's log calls, written through Timber; the messages take String.format arguments.
 */
object Logger {
    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun warning(message: String?, vararg args: Any?) = Timber.w(message, *args)

    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

    fun error(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.e(throwable, message, *args)

    /**
     * Passes the message on its own, with no format arguments.
     */
    fun logError(message: String?) = Timber.e(message)
}
