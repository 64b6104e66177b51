package network.request

import java.util.concurrent.Executor

/**
 * Supplies the executor that request callbacks run on.
 */
interface ExecutorProvider {
    fun getExecutor(): Executor?
}
