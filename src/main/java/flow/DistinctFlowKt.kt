package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * These are shared instances, so wrapDistinct can tell by identity whether an upstream already
 * uses the same selector and equality.
 */
private val identitySelector: (Any?) -> Any? = IdentitySelector

private val equalityCheck: (Any?, Any?) -> Boolean = DefaultEquality

/**
 * Returns a flow that emits all elements that are not equal to the previously emitted element.
 */
fun <T> Flow<T>.distinct(): Flow<T> =
    when (this) {
        is StateFlow<*> -> this // already distinct
        else -> wrapDistinct(upstream = this, keySelector = identitySelector, areEquivalent = equalityCheck)
    }

private fun <T> wrapDistinct(
    upstream: Flow<T>,
    keySelector: (T) -> Any?,
    areEquivalent: (Any?, Any?) -> Boolean
): Flow<T> {
    // Returns the upstream unchanged when it already applies the same key selector and equality,
    // which avoids a redundant layer.
    if (upstream is DistinctFlow<T>) {
        if (upstream.keySelector === keySelector && upstream.areEquivalent === areEquivalent) {
            return upstream
        }
    }
    return DistinctFlow(upstream = upstream, keySelector = keySelector, areEquivalent = areEquivalent)
}
