/*
 * Reads are forwarded to the delegate picked for the current consent. While consent is refused the
 * delegate is null, so they return null. A consent change runs on the executor: the migrator first
 * moves or deletes the pending data, and only after that is the delegate switched. Until the move
 * is done, callers keep getting the old consent's files.
 */
package orchestration

import com.datadog.android.api.InternalLogger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.privacy.TrackingConsentProviderCallback
import consent.ConsentProvider
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import storage.encrypted.FileOrchestrator

/**
 * Writes to the pending file while consent is pending, to the granted file once it is granted, and
 * nowhere while it is refused; moves the pending data over, on [executorService], when the consent
 * changes.
 */
class ConsentAwareOrchestrator(
    consentProvider: ConsentProvider,
    private val pendingOrchestrator: FileOrchestrator,
    private val grantedOrchestrator: FileOrchestrator,
    private val migrator: FileMoverOrchestrator,
    private val executorService: ExecutorService,
    private val internalLogger: InternalLogger
) : FileOrchestrator, TrackingConsentProviderCallback {

    /**
     * Volatile because the executor thread writes it while callers read it on their own threads.
     */
    @Volatile
    private var delegate: FileOrchestrator? = orchestratorFor(consentProvider.getConsent())

    init {
        // The callback is registered after delegate has been set from the initial consent.
        consentProvider.registerCallback(this)
    }

    override fun getFileOrNull(): File? = delegate?.getFileOrNull()

    override fun prepareFile(forceNew: Boolean): File? = delegate?.prepareFile(forceNew)

    override fun prepareFileExcluding(excludeFiles: Set<File>): File? = delegate?.prepareFileExcluding(excludeFiles)

    override fun findAlternativeFile(file: File): File? = delegate?.findAlternativeFile(file)

    override fun onConsentUpdated(previousConsent: TrackingConsent, newConsent: TrackingConsent) {
        // migrate needs non-null orchestrators, so the pending one stands in for NOT_GRANTED. For
        // example, on GRANTED to NOT_GRANTED, migrate returns without moving anything because the
        // previous consent was not PENDING, and then the delegate becomes null.
        val previousOrchestrator = orchestratorFor(previousConsent) ?: pendingOrchestrator
        val newOrchestrator = orchestratorFor(newConsent) ?: pendingOrchestrator
        try {
            executorService.submit {
                migrator.migrate(previousConsent, previousOrchestrator, newConsent, newOrchestrator)
                delegate = orchestratorFor(newConsent)
            }
        } catch (e: RejectedExecutionException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.MAINTAINER,
                { "Unable to move the data for the new tracking consent" },
                e
            )
        }
    }

    private fun orchestratorFor(consent: TrackingConsent): FileOrchestrator? = when (consent) {
        TrackingConsent.PENDING -> pendingOrchestrator
        TrackingConsent.GRANTED -> grantedOrchestrator
        TrackingConsent.NOT_GRANTED -> null
    }
}
