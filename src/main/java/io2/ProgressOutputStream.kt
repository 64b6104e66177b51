package io2

import java.io.FilterOutputStream
import java.io.OutputStream

class ProgressOutputStream(
    stream: OutputStream,
    private val onProgress: (totalBytesWritten: Long) -> Unit
) : FilterOutputStream(stream) {

    private var bytesWritten: Long = 0L

    override fun write(b: ByteArray, off: Int, len: Int) {
        super.write(b, off, len)
        // Counted only after super.write returns, so a throwing write reports no progress.
        bytesWritten += len
        onProgress(bytesWritten)
    }
}
