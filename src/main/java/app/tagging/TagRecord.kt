package app.tagging

/**
 * A TagSource's id and version as they stood when the record was made.
 */
data class TagRecord(val id: String, val version: String)
