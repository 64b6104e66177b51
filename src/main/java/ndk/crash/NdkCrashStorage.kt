package ndk.crash

import java.io.File

/**
 * Where the data kept for NDK crash reports is written, under the SDK's storage directory: a
 * pending and a granted file for each of the two reports.
 */
object NdkCrashStorage {
    private const val NDK_CRASH_DIR = "ndk_crash_reports"

    fun defaultPendingFile(storageDir: File) = File(storageDir, "$NDK_CRASH_DIR/pending/report")

    fun defaultGrantedFile(storageDir: File) = File(storageDir, "$NDK_CRASH_DIR/granted/report")

    fun alternatePendingFile(storageDir: File) = File(storageDir, "$NDK_CRASH_DIR/pending/report_alternate")

    fun alternateGrantedFile(storageDir: File) = File(storageDir, "$NDK_CRASH_DIR/granted/report_alternate")
}
