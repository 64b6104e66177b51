package datasource

/**
 * A repository that a client holds without calling it.
 */
interface DataSource
