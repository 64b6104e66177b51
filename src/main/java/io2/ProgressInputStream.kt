/*
 * Wraps an input stream and passes the running total of bytes read to a callback after each read.
 */
package io2

import java.io.FilterInputStream
import java.io.InputStream
import kotlin.math.max

class ProgressInputStream(
    stream: InputStream,
    private val onProgress: (totalBytesRead: Long) -> Unit
) : FilterInputStream(stream) {

    private var bytesRead: Long = 0L
    private var markPosition: Long = -1L

    override fun read(): Int {
        val value = super.read()
        if (value >= 0) bytesRead += 1L
        // Also called at end of stream, with the total unchanged.
        onProgress(bytesRead)
        return value
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val bytes = super.read(b, off, len)
        // A -1 end-of-stream result adds nothing to the count.
        bytesRead += max(bytes, 0).toLong()
        onProgress(bytesRead)
        return bytes
    }

    /**
     * Skipped bytes are not counted.
     */
    override fun skip(n: Long): Long = super.skip(n)

    override fun mark(readlimit: Int) {
        super.mark(readlimit)
        markPosition = bytesRead
    }

    override fun reset() {
        super.reset()
        // Restores the total that mark saved.
        bytesRead = markPosition
    }
}
