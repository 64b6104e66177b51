package http.headers

import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(private val source: BufferedSource) {

    // Bytes still allowed for all remaining header lines.
    private var headerLimit: Long = 1024L * 256

    fun readHeaders(): Headers {
        val result = Headers.Builder()

        // Read header lines until an empty line
        while (true) {
            val line = readLine()
            // The blank line that ends the header block is consumed but not added.
            if (line.isEmpty()) {
                break
            }

            result.add(line)
        }

        return result.build()
    }

    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        // Later lines share the reduced budget; going over it makes readUtf8LineStrict throw.
        headerLimit -= line.length
        return line
    }

    companion object
}
