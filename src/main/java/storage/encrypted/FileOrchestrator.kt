package storage.encrypted

import java.io.File

/**
 * Chooses the files that data is written to.
 */
interface FileOrchestrator {
    /**
     * The file currently in use, or null when there is none.
     */
    fun getFileOrNull(): File?

    /**
     * A file ready to be written to, or null when none can be used.
     */
    fun prepareFile(forceNew: Boolean = false): File?

    /**
     * A file ready to be written to other than [excludeFiles], or null.
     */
    fun prepareFileExcluding(excludeFiles: Set<File>): File?

    /**
     * Another file to use in place of [file], or null.
     */
    fun findAlternativeFile(file: File): File?
}
