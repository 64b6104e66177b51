/*
 * Wraps any Throwable with the HTTP response it came from and trims its own stack trace to frames
 * not shared with the cause. rootCause looks through nested EPSError layers, and wrap keeps
 * wrapping shallow by wrapping an ErrorWrapper's inner error again.
 */
package com.zalmeto.networking.core

import com.github.kittinunf.fuel.core.Response
import java.io.InterruptedIOException

open class EPSError(exception: Throwable, val response: Response) : Exception(exception.message, exception) {

    init {
        val cause = exception
        // Example: if the cause's trace is [a, b, c] and this one is [x, y, b, c], only [x, y]
        // stay, because b is the first shared frame.
        stackTrace = stackTrace.uniqueFrames(cause.stackTrace)
    }

    // Keeps the leading frames of this trace until the first one also present in the wrapped exception's trace
    private fun Array<StackTraceElement>.uniqueFrames(stack2: Array<StackTraceElement>): Array<StackTraceElement> {
        val result = mutableListOf<StackTraceElement>()
        for (e in this) {
            if (stack2.find { e == it } == null) {
                result.add(e)
            } else {
                break
            }
        }
        return result.toTypedArray()
    }

    val isInterrupted
        get() = this.rootCause() is InterruptedException || this.rootCause() is InterruptedIOException

    fun rootCause(): Throwable {
        var e: Throwable = this
        // Stops at the first error that is not an EPSError, so ErrorWrapper to EPSError to
        // IOException gives the IOException.
        while (e is EPSError && e.cause != null) {
            e = e.cause!!
        }
        return e
    }

    override fun toString(): String {
        val rootMessage = rootCause().message ?: rootCause()::class.java.canonicalName
        val message = this.message

        val sb = StringBuilder()
        stackTrace.forEach { sb.append("\t" + it).appendLine() }

        cause?.let {
            sb.append("Caused by: $it")
            // A nested EPSError adds its frames only through its own toString in the Caused by
            // line.
            if (it !is EPSError) {
                it.stackTrace.forEach { sb.append("\t" + it).appendLine() }
            }
        }

        val trace = sb.toString()
        return "$rootMessage: $message\r\n$trace"
    }

    companion object ErrorFactory {
        val factory: ErrorFactory get() = this

        fun wrap(it: Throwable, response: Response = Response.error()): EPSError {
            if(it is ErrorWrapper) return ErrorWrapper(it.inner)
            if(it is EPSError) return ErrorWrapper(it)
            return EPSError(it, response)
        }
    }
}
