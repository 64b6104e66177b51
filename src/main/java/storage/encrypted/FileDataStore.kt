package storage.encrypted

import java.io.File

/**
 * Reads and writes the bytes of a file.
 */
internal interface FileDataStore {
    fun write(file: File, data: ByteArray, append: Boolean): Boolean

    fun read(file: File): ByteArray
}
