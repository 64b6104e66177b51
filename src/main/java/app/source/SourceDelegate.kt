package app.source

import app.promocode.RemoteSource

/**
 * Passes region and zip straight to the remote source and returns its result as is, null included.
 */
class SourceDelegate(
    private val source: RemoteSource
) : Source {
    override suspend fun query(region: String, zip: String): Any? {
        return source.query(region, zip)
    }
}
