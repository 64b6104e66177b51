/*
 * Wraps a Fuel Request so a call can chain an Authorization header, a JSON body and a
 * deserializing send, with each of those steps returning this same wrapper. Every other Request
 * member is delegated to the wrapped request, so whatever is set here lands on it. A typical chain
 * is withToken, then build, then execute, whose CancellableRequest ends the chain. The many alias
 * methods forward unchanged to withToken, build or execute, so each behaves exactly like its
 * target.
 */
package auth

import api.toBearerHeader
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.core.deserializeWithHandler
import com.zalmeto.networking.models.EPSUserToken

/**
 * An EPS request that carries the user's token as a Bearer Authorization header. It is the
 * wrapped Fuel request itself for every other call.
 */
class AuthenticatedRequest(private val wrapped: Request) : Request by wrapped {

    /**
     * header is delegated to the wrapped request and its return value is dropped; apply returns
     * this wrapper so the chain keeps its extra methods. The token is formatted by toBearerHeader
     * first.
     */
    fun withToken(token: String): AuthenticatedRequest = apply { header(Headers.AUTHORIZATION, token.toBearerHeader()) }

    /**
     * Only the token's value string is used, so an EPSUserToken and that raw string give the same
     * header.
     */
    fun withToken(token: EPSUserToken): AuthenticatedRequest = withToken(token.value)
    fun bearer(token: String): AuthenticatedRequest = withToken(token)
    fun bearer(token: EPSUserToken): AuthenticatedRequest = withToken(token)
    /**
     * A refresh token takes the same path and is sent as the Bearer Authorization value, exactly
     * like an access token.
     */
    fun withRefreshToken(token: String): AuthenticatedRequest = withToken(token)
    fun setAuthorizationHeader(token: EPSUserToken): AuthenticatedRequest = withToken(token)
    fun authorize(token: EPSUserToken): AuthenticatedRequest = withToken(token)
    fun withSession(token: EPSUserToken): AuthenticatedRequest = withToken(token)
    fun authenticate(token: EPSUserToken): AuthenticatedRequest = withToken(token)
    fun setContext(token: EPSUserToken): AuthenticatedRequest = withToken(token)

    /**
     * Sends [body] as the JSON body of the request.
     */
    fun build(body: String): AuthenticatedRequest = apply { jsonBody(body) }
    fun withBody(body: String): AuthenticatedRequest = build(body)
    fun setPayload(body: String): AuthenticatedRequest = build(body)
    fun bind(body: String): AuthenticatedRequest = build(body)
    fun request(body: String): AuthenticatedRequest = build(body)

    /**
     * Sends the request; [handler] gets the deserialized value or the EPSError.
     */
    fun <T : Any> execute(
        deserializable: Deserializable<T>,
        handler: (Request, Response, Result<T, EPSError>) -> Unit
    ): CancellableRequest = deserializeWithHandler(deserializable, handler)

    /**
     * send, fetch, enqueue and responseWith return execute's CancellableRequest as it is.
     */
    fun <T : Any> send(deserializable: Deserializable<T>, handler: (Request, Response, Result<T, EPSError>) -> Unit) =
        execute(deserializable, handler)
    fun <T : Any> fetch(deserializable: Deserializable<T>, handler: (Request, Response, Result<T, EPSError>) -> Unit) =
        execute(deserializable, handler)
    fun <T : Any> enqueue(deserializable: Deserializable<T>, handler: (Request, Response, Result<T, EPSError>) -> Unit) =
        execute(deserializable, handler)
    fun <T : Any> responseWith(deserializable: Deserializable<T>, handler: (Request, Response, Result<T, EPSError>) -> Unit) =
        execute(deserializable, handler)
}

/**
 * [request] wrapped as an AuthenticatedRequest that sends [body] as its JSON body.
 */
fun withBody(request: Request, body: String): AuthenticatedRequest = AuthenticatedRequest(request).withBody(body)
