/*
 * Every instance equals every other and hashes to 0, so all mappers compare as interchangeable.
 */
package events.serialization

import com.datadog.android.event.EventMapper

/**
 * Mapper that forwards the event unchanged.
 */
class IdentityEventMapper : EventMapper<Any> {
    override fun map(event: Any): Any? = event

    override fun equals(other: Any?): Boolean = other is IdentityEventMapper

    override fun hashCode(): Int = 0
}
