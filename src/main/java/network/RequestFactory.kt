package network

import com.github.kittinunf.fuel.core.Request
import network.request.AppContext

/**
 * Builds a GET request for [endPoint] from the EPS network [context].
 */
object RequestFactory {
    fun create(context: AppContext, endPoint: String): Request = context.get(endPoint)
}
