/*
 * Drops each value whose key is equivalent to the last emitted key. The first value always passes.
 */
package flow

import flow.internal.UNSET
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctFlow<T>(
    private val upstream: Flow<T>,
    val keySelector: (T) -> Any?,
    val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // UNSET marks that nothing has been emitted yet, so even a null first key passes. Each
        // collect call starts fresh.
        var previousKey: Any? = UNSET
        upstream.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val key = keySelector(value)
                if (previousKey !== UNSET && areEquivalent(previousKey, key)) {
                    return
                }
                // Keys 1, 1, 2, 1 emit 1, 2, 1.
                previousKey = key
                collector.emit(value)
            }
        })
    }
}
