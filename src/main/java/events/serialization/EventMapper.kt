package events.serialization

/**
 * Maps an event model before it is serialized; null drops it.
 */
typealias EventMapper = com.datadog.android.event.EventMapper<Any>
