package event.batch

import com.datadog.android.core.persistence.Serializer

/**
 * Turns an event model into the text that is stored.
 */
typealias EventSerializer = Serializer<Any>
