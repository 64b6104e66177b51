package app.tagging

/**
 * One tag set on the item with the given id.
 */
data class TagEntry(val tag: String, val id: String)
