package storage.encrypted

import com.datadog.android.api.InternalLogger
import java.io.File

/**
 * Moves and deletes the files that data was written to.
 */
class EncryptedFileMover(private val internalLogger: InternalLogger) {

    /**
     * Moves [file] into [destDir]; false, with the failure logged, when it cannot.
     */
    fun moveFile(file: File, destDir: File): Boolean {
        if (!file.exists()) return true
        if (!FileHelper.ensureDirectoryExists(destDir, internalLogger)) return false
        val moved = file.renameTo(File(destDir, file.name))
        if (!moved) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.MAINTAINER,
                { "Unable to move ${file.path} to ${destDir.path}" }
            )
        }
        return moved
    }

    /**
     * Deletes [file]; true when it no longer exists.
     */
    fun delete(file: File): Boolean = !file.exists() || file.delete()
}
