package network.request

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * A no-operation implementation of the `Interceptor` interface that performs no I/O operations.
 */
class NoOpRequestInterceptor : Event.Interceptor {
    override fun onConnected(connection: HttpURLConnection, request: Request) {
        // Do nothing
    }

    /**
     * Returns the very same stream, so whoever opened it still has to close it.
     */
    override fun interceptResponseStream(request: Request, inputStream: InputStream): InputStream {
        // Return the input stream unchanged
        return inputStream
    }

    override fun onRequestStarted(request: Request) {
        // Do nothing
    }

    override fun onRequestFailed(request: Request, exception: IOException) {
        // Do nothing
    }
}
