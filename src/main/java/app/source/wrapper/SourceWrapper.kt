package app.source.wrapper

/**
 * Stands for a data source that another object wraps.
 */
interface SourceWrapper
