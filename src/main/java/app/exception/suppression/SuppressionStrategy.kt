/*
 * Adds a throwable to another's suppressed list via an addSuppressed method found once by
 * reflection, doing nothing if none exists, and hands out a fresh ThreadLocalRandomSource from
 * each newStrategy call.
 */
package app.exception.suppression

import app.random.RandomSource
import app.random.ThreadLocalRandomSource

abstract class SuppressionStrategy {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    // Looked up reflectively so that it also works where Throwable lacks these methods
    private object SuppressedMethods {
        private val methods = Throwable::class.java.methods
        @JvmField
        val addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        @JvmField
        val getSuppressedMethod = methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun newStrategy(): RandomSource {
        return ThreadLocalRandomSource()
    }
}
