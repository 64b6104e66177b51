package io2

import java.io.FilterOutputStream
import java.io.OutputStream

class ProgressOutputStream(
    stream: OutputStream,
    private val onProgress: (totalBytesWritten: Long) -> Unit
) : FilterOutputStream(stream) {

    private var bytesWritten: Long = 0L

    override fun write(b: Int) {
        super.write(b)
        bytesWritten += 1L
        onProgress(bytesWritten)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        // Written straight to the stream, since the inherited loop would count each byte again.
        out.write(b, off, len)
        // Counted only after the write returns, so a throwing write reports no progress.
        bytesWritten += len
        onProgress(bytesWritten)
    }
}
