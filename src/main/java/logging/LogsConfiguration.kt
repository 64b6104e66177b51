/*
 * Holds an optional custom logs endpoint and the event mapper applied to log events.
 */
package logging

import com.datadog.android.event.EventMapper
import events.serialization.IdentityEventMapper

data class LogsConfiguration(
    val customEndpointUrl: String?,
    val eventMapper: EventMapper<Any>
) {


    class Builder() {

        private var customEndpointUrl: String? = null
        private var eventMapper: EventMapper<Any> = IdentityEventMapper()


        /**
         * Uses the builder's current fields, which start as a null endpoint and an
         * IdentityEventMapper.
         */
        fun build(): LogsConfiguration {
            return LogsConfiguration(
                customEndpointUrl = customEndpointUrl,
                eventMapper = eventMapper
            )
        }
    }
}
