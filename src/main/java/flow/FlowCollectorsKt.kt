/*
 * Emits every element of a channel into a flow collector. When asked, it then hands the channel to
 * cancelConsumed together with the failure cause, if there is one.
 */
package flow

import kotlinx.coroutines.channels.ReceiveChannel
import channels.cancelConsumed
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.collectOpt(channel: ReceiveChannel<T>, closeChannel: Boolean) {
    collectInternal(channel, closeChannel)
}

suspend fun <T> FlowCollector<T>.collectAndClose(channel: ReceiveChannel<T>) = collectInternal(channel, true)

private suspend fun <T> FlowCollector<T>.collectInternal(channel: ReceiveChannel<T>, closeChannel: Boolean) {
    // Fails fast if the caller is already cancelled, before the channel is touched.
    currentCoroutineContext().ensureActive()
    var cause: Throwable? = null
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            emit(iterator.next())
        }
    } catch (e: Throwable) {
        // Keeps the failure so the finally block passes it to cancelConsumed, then rethrows it.
        cause = e
        throw e
    } finally {
        if (closeChannel) {
            channel.cancelConsumed(cause)
        }
    }
}
