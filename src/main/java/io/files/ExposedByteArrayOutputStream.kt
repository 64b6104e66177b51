/*
 * Byte output stream that hands out its internal buffer without copying it.
 */
package io.files

import java.io.ByteArrayOutputStream

internal class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    fun getBuffer(): ByteArray = buf
}
