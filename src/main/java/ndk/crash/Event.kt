package ndk.crash

import com.google.gson.JsonParser

/**
 * An NDK crash as the native handler stores it.
 */
data class Event(
    val signal: Int,
    val timestamp: Long,
    val signalName: String,
    val message: String,
    val stacktrace: String
) {
    companion object {
        /**
         * Throws JsonParseException for text that is not JSON, IllegalStateException or
         * NullPointerException for JSON without these fields.
         */
        fun fromJson(json: String): Event {
            val jsonObject = JsonParser.parseString(json).asJsonObject
            return Event(
                jsonObject.get("signal").asInt,
                jsonObject.get("timestamp").asLong,
                jsonObject.get("signal_name").asString,
                jsonObject.get("message").asString,
                jsonObject.get("stacktrace").asString
            )
        }
    }
}
