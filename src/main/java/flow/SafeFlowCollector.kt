package flow

import flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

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
