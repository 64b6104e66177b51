package flow.internal

import kotlin.coroutines.Continuation

/**
 * A slot that a collector takes from its flow and gives back when it stops collecting.
 */
internal abstract class AbstractAtomicContinuationSlot {
    /**
     * Takes the slot for [slot]'s owner; false when it is already taken.
     */
    abstract fun tryAcquire(slot: Any?): Boolean

    /**
     * Frees the slot and returns the waiters to resume.
     */
    abstract fun release(slot: Any?): Array<Continuation<Unit>>
}
