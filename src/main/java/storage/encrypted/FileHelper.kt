package storage.encrypted

import com.datadog.android.api.InternalLogger
import java.io.File

object FileHelper {
    /**
     * Creates [dir] and its parents when missing; false, with the failure logged, when it cannot.
     */
    fun ensureDirectoryExists(dir: File, internalLogger: InternalLogger): Boolean {
        return try {
            dir.isDirectory || dir.mkdirs()
        } catch (e: SecurityException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.MAINTAINER,
                { "Unable to create directory ${dir.path}" },
                e
            )
            false
        }
    }
}
