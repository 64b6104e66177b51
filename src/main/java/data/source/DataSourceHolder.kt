/*
 * Wraps one DataSource in a private property and exposes no members.
 */
package data.source

import datasource.DataSource

class DataSourceHolder(private val dataSource: DataSource)
