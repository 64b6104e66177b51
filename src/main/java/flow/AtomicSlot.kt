/*
 * Implements a one-waiter park and wake slot over a single atomically updated state field. null
 * means free, SLOT_IDLE means held with no waiter, SLOT_PENDING means a wake-up came before any
 * wait, and a continuation means a coroutine is parked. tryPark takes the slot, awaitSlot and
 * resumeWaiter hand wake-ups across, and clearAndGetWaiters frees it.
 */
package flow

import flow.internal.AbstractAtomicContinuationSlot
import flow.internal.NO_WAITERS
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.StateFlow as StateHolder

internal class AtomicSlot : AbstractAtomicContinuationSlot() {
    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            AtomicSlot::class.java,
            Any::class.java,
            "_state"
        )
    }

    @Volatile
    private var _state: Any? = null

    override fun tryAcquire(slot: Any?): Boolean = tryPark(slot as StateHolder<*>)

    override fun release(slot: Any?): Array<(Continuation<Unit>)> = clearAndGetWaiters(slot as StateHolder<*>)

    fun tryPark(owner: StateHolder<*>): Boolean {
        val updater = stateUpdater
        // Only a free slot can be taken, so tryPark on a held slot returns false.
        if (updater.get(this) != null) {
            return false
        }

        updater.set(this, SLOT_IDLE)
        return true
    }

    suspend fun awaitSlot() = suspendCancellableCoroutine<Unit> { continuation ->
        if (!stateUpdater.compareAndSet(this, SLOT_IDLE, continuation)) {
            continuation.resume(value = Unit)
        }
    }

    fun clearAndGetWaiters(slot: StateHolder<*>): Array<(Continuation<Unit>)> {
        stateUpdater.set(this, null)
        return NO_WAITERS
    }

    fun resumeWaiter() {
        val updater = stateUpdater
        // Retries whenever a CAS loses a race with awaitSlot or another resumer.
        while (true) {
            val state = updater.get(this) ?: return

            if (state === SLOT_PENDING) {
                return
            } else if (state === SLOT_IDLE) {
                // No waiter yet, so this records the wake-up and the next awaitSlot returns
                // immediately.
                if (stateUpdater.compareAndSet(this, state, SLOT_PENDING)) {
                    return
                }
            } else {
                // A parked waiter is stored in the slot: reset it and wake the waiter.
                if (stateUpdater.compareAndSet(this, state, SLOT_IDLE)) {
                    val cancellableContinuation = state as CancellableContinuation<Unit>

                    cancellableContinuation.resume(value = Unit)
                    return
                }
            }
        }
    }

    /**
     * Resets the slot to SLOT_IDLE and reports whether a wake-up was pending. The !! throws if the
     * slot was free.
     */
    fun tryClose(): Boolean = stateUpdater.getAndSet(this, SLOT_IDLE)
        .let { it!! }
        .let { it === SLOT_PENDING }
}
