/*
 * Hands out one fixed file for writing after creating its parent directory, and never reports a
 * file to read or an alternative.
 */
package app.file

import com.datadog.android.api.InternalLogger
import storage.encrypted.FileHelper
import storage.encrypted.FileOrchestrator
import java.io.File

class SingleFileOrchestrator(
    private val file: File,
    private val internalLogger: InternalLogger
) : FileOrchestrator {

    override fun getFileOrNull(): File? = null

    /**
     * forceNew has no effect; every call returns the same file.
     */
    override fun prepareFile(forceNew: Boolean): File? {
        file.parentFile?.let { FileHelper.ensureDirectoryExists(it, internalLogger) }
        return file
    }

    override fun prepareFileExcluding(excludeFiles: Set<File>): File? {
        file.parentFile?.let { FileHelper.ensureDirectoryExists(it, internalLogger) }
        // Yields null when that one file is excluded, since there is no other file to offer.
        return file.takeUnless { it in excludeFiles }
    }

    override fun findAlternativeFile(file: File): File? = null
}
