/*
 * Base for flows that implement doCollect. collect wraps the downstream collector in a
 * SafeCollector bound to the current coroutine context, and releases it afterwards even when
 * doCollect throws.
 */
package flow

import flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal abstract class SafeFlowCollector<T> : Flow<T> {
    abstract suspend fun doCollect(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            doCollect(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
