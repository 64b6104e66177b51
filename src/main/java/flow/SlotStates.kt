package flow

/**
 * AtomicSlot's state while it is held and no wake-up is pending.
 */
internal val SLOT_IDLE = Any()

/**
 * AtomicSlot's state when a wake-up came before any waiter.
 */
internal val SLOT_PENDING = Any()
