package app.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope that the Retrofit calls returning [Result] run in, and the hooks that each failure
 * passes through (none are registered).
 */
class CoroutineScopeProvider private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun defaultScope(): CoroutineScope = scope

    companion object {
        val instance = CoroutineScopeProvider()

        fun interceptors(): List<(Result<*>) -> Unit> = emptyList()

        fun dispatchers(): List<(Result<*>) -> Unit> = emptyList()
    }
}
