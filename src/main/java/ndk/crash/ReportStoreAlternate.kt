/*
 * Builds a BaseFileDataWriter that keeps reports in the alternate pending and granted files under
 * storageDir. A ConsentAwareOrchestrator chooses between two SingleFileOrchestrators using
 * consentProvider, and it gets a FileMoverOrchestrator built on fileMover plus the given
 * executorService. Reports are serialized by defaultreport.ReportSerializer, imported here under
 * an alias. They are then written through the passed EncryptedFileStore with
 * filePersistenceConfig.
 */
package ndk.crash

import consent.ConsentProvider
import app.file.BaseFileDataWriter
import app.file.SingleFileOrchestrator
import orchestration.ConsentAwareOrchestrator
import orchestration.FileMoverOrchestrator
import defaultreport.ReportSerializer as AlternateReportSerializer
import com.datadog.android.api.InternalLogger
import storage.encrypted.EncryptedFileMover
import storage.encrypted.EncryptedFileStore as EncryptedFileWriter
import storage.encrypted.FilePersistenceConfig
import java.io.File
import java.util.concurrent.ExecutorService

internal class ReportStoreAlternate(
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
        SingleFileOrchestrator(NdkCrashStorage.alternatePendingFile(storageDir), internalLogger),
        SingleFileOrchestrator(NdkCrashStorage.alternateGrantedFile(storageDir), internalLogger),
        FileMoverOrchestrator(fileMover, internalLogger),
        executorService,
        internalLogger
    ),
    AlternateReportSerializer(),
    fileWriter,
    internalLogger,
    filePersistenceConfig
)
