package orchestration

import com.datadog.android.api.InternalLogger
import com.datadog.android.privacy.TrackingConsent
import storage.encrypted.EncryptedFileMover
import storage.encrypted.FileOrchestrator

/**
 * Carries the data written while consent was pending over to its new place when the consent
 * changes: to the granted file when granted, nowhere (deleted) when refused.
 */
class FileMoverOrchestrator(
    private val fileMover: EncryptedFileMover,
    private val internalLogger: InternalLogger
) {
    fun migrate(
        previousConsent: TrackingConsent,
        previousOrchestrator: FileOrchestrator,
        newConsent: TrackingConsent,
        newOrchestrator: FileOrchestrator
    ) {
        val pendingFile = previousOrchestrator.getFileOrNull() ?: return
        if (previousConsent != TrackingConsent.PENDING) return
        when (newConsent) {
            TrackingConsent.GRANTED -> newOrchestrator.prepareFile()?.parentFile?.let {
                fileMover.moveFile(pendingFile, it)
            }
            TrackingConsent.NOT_GRANTED -> fileMover.delete(pendingFile)
            TrackingConsent.PENDING -> Unit
        }
    }
}
