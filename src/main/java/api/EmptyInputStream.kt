/*
 * Supplies an input stream that reports end of stream on every read.
 */
package api

import java.io.InputStream

class EmptyInputStream : InputStream() {
    override fun read(): Int = -1
}
