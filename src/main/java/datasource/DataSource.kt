package datasource

/**
 * A source of the app's data, held by the classes that hand it on.
 */
interface DataSource
