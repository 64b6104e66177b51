/*
 * Stores tag entries by id. The default setTags inserts one TagEntry for each tag.
 */
package app.tagging

interface TagStore {

    fun insert(e: TagEntry)

    fun findTags(id: String): List<TagEntry>

    fun setTags(id: String, tags: Set<String>) {
        tags.forEach {
            insert(TagEntry(it, id))
        }
    }

}
