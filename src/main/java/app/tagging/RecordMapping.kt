package app.tagging

/**
 * Builds a TagRecord from this source's id and its version().
 */
fun TagSource.toRecord(): TagRecord {
    return TagRecord(this.id, this.version())
}
