package network.request

import com.github.kittinunf.fuel.core.Client
import com.github.kittinunf.fuel.core.Request
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

/**
 * A no-operation implementation of the Fuel `Client.Hook` interface that performs no I/O operations.
 */
class NoOpRequestInterceptor : Client.Hook {
    override fun preConnect(connection: HttpURLConnection, request: Request) {
        // Do nothing
    }

    /**
     * Returns the very same stream, so whoever opened it still has to close it.
     */
    override fun interpretResponseStream(request: Request, inputStream: InputStream?): InputStream? {
        // Return the input stream unchanged
        return inputStream
    }

    override fun postConnect(request: Request) {
        // Do nothing
    }

    override fun httpExchangeFailed(request: Request, exception: IOException) {
        // Do nothing
    }
}
