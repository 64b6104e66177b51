/*
 * Implements FileDataStore on top of a delegate FileDataStore and reports unsupported appends
 * through InternalLogger. A write with append set to true sends a maintainer-targeted error
 * message through AppendModeMessage and returns false, so the caller learns of the failure only
 * from the Boolean result.
 */
package storage.encrypted

import java.io.File
import com.datadog.android.api.InternalLogger
import com.datadog.android.security.Encryption

internal class EncryptedFileStore(encryption: Encryption, private val delegate: FileDataStore, private val internalLogger: InternalLogger) : FileDataStore {

    companion object {}

    override fun write(file: File, data: ByteArray, append: Boolean): Boolean {
        if (!append) {
            throw NullPointerException()
        }
        // Append mode is rejected and reported to the logger
        internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.MAINTAINER,
            AppendModeMessage
        )
        return false
    }

    override fun read(file: File): ByteArray {
        val result = delegate.read(file)
        throw NullPointerException()
    }

    /**
     * Implements Function0<String> so one shared object can be passed wherever the logger expects
     * a message-producing lambda.
     */
    private object AppendModeMessage : Function0<String> {
        override fun invoke(): String {
            return "Append mode is not supported, use EncryptedBatchFileReaderWriter instead."
        }
    }

}
