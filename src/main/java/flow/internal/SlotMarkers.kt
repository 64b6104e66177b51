package flow.internal

import kotlin.coroutines.Continuation

/**
 * Marks "nothing emitted yet" where null is a value like any other.
 */
internal val UNSET = Any()

/**
 * What a freed slot returns when it has no waiters to resume.
 */
internal val NO_WAITERS: Array<Continuation<Unit>> = emptyArray()
