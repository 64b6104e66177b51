package storage.encrypted

/**
 * Limits for the data written to files: [maxItemSize] is the largest item in bytes.
 */
data class FilePersistenceConfig(val maxItemSize: Long = 512L * 1024)
