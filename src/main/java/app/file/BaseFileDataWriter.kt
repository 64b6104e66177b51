package app.file

import persistence.SettingsPresenter
import event.batch.EventSerializer
import event.batch.serializeToBytes
import com.datadog.android.api.InternalLogger
import storage.encrypted.FileOrchestrator
import storage.encrypted.FilePersistenceConfig
import storage.encrypted.FileDataStore as FileWriter
import java.util.Locale

internal abstract class BaseFileDataWriter(
    private val fileOrchestrator: FileOrchestrator,
    private val serializer: EventSerializer,
    private val fileWriter: FileWriter,
    private val internalLogger: InternalLogger,
    val filePersistenceConfig: FilePersistenceConfig
) : SettingsPresenter {

    /** @inheritdoc */
    override fun write(element: Any) {
        writeData(element)
    }

    /**
     * Writes the serialized version of data to disk
     * @param data The data to write
     */
    private fun writeData(data: Any) {
        val serializedData = serializer.serializeToBytes(data, internalLogger)

        // A failed serialization yields null and the element is dropped without writing.
        if (serializedData == null) {
            return
        }

        // Serialization runs outside the lock; the lock makes the size check, file choice and
        // write exclusive per writer instance.
        synchronized(this) {
            writeBytes(serializedData)
        }
    }

    /**
     * Check that byte array size is within defined limits
     * @param itemSize size to check
     * @return true if the size is allowed else false
     */
    private fun isWithinItemSizeLimit(itemSize: Int): Boolean {
        // Oversized items are logged to user and telemetry targets and rejected, never truncated.
        if (itemSize > filePersistenceConfig.maxItemSize) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                {
                    "Can't write data with size %d (max item size is %d)".format(
                        Locale.US,
                        itemSize,
                        filePersistenceConfig.maxItemSize
                    )
                }
            )
            return false
        }
        return true
    }

    /**
     * Write a byte array to the dataFile
     * @param byteArray bytes to write
     * @return true if write was successful else false
     */
    private fun writeBytes(byteArray: ByteArray): Boolean {
        if (!isWithinItemSizeLimit(byteArray.size)) {
            return false
        }

        // With no file available the bytes are dropped and false is returned.
        val dataFile = fileOrchestrator.prepareFile() ?: return false

        return fileWriter.write(dataFile, byteArray, false)
    }

    companion object
}
