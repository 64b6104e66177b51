package app.source

/**
 * Looks up data for a region and a ZIP code.
 */
interface Source {
    suspend fun query(region: String, zip: String): Any?
}
