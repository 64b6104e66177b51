package app.tagging

/**
 * Something tagged, known by its id and its current version.
 */
interface TagSource {
    val id: String

    fun version(): String
}
