/*
 * Implements SourceWrapper around a privately held DataSource, declaring no members.
 */
package app.source.wrapper

import datasource.DataSource

class SourceHolder(private val source: DataSource) : SourceWrapper
