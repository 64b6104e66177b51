/*
 * Builds a BaseFileDataWriter that keeps reports in the default pending and granted files under
 * storageDir. The wiring matches ReportStoreAlternate, and both use the same
 * defaultreport.ReportSerializer class, so the two stores differ only in which pair of files they
 * use. Consent decides which SingleFileOrchestrator is used, and the FileMoverOrchestrator runs
 * with the given executorService.
 */
package ndk.crash

import consent.ConsentProvider
import app.file.BaseFileDataWriter
import app.file.SingleFileOrchestrator
import defaultreport.ReportSerializer
import orchestration.ConsentAwareOrchestrator
import orchestration.FileMoverOrchestrator
import com.datadog.android.api.InternalLogger
import storage.encrypted.EncryptedFileMover
import storage.encrypted.EncryptedFileStore as EncryptedFileWriter
import storage.encrypted.FilePersistenceConfig
import java.io.File
import java.util.concurrent.ExecutorService

internal class ReportStoreDefault(
    storageDir: File,
    consentProvider: ConsentProvider,
    executorService: ExecutorService,
    fileWriter: EncryptedFileWriter,
    fileMover: EncryptedFileMover,
    internalLogger: InternalLogger,
    filePersistenceConfig: FilePersistenceConfig,
) : BaseFileDataWriter(
    ConsentAwareOrchestrator(
        consentProvider,
        SingleFileOrchestrator(NdkCrashStorage.defaultPendingFile(storageDir), internalLogger),
        SingleFileOrchestrator(NdkCrashStorage.defaultGrantedFile(storageDir), internalLogger),
        FileMoverOrchestrator(fileMover, internalLogger),
        executorService,
        internalLogger,
    ),
    ReportSerializer(),
    fileWriter,
    internalLogger,
    filePersistenceConfig,
)
