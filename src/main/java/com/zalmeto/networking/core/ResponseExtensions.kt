package com.zalmeto.networking.core

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import json.JsonHolder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

/**
 * Sends the request; [handler] gets the value [deserializable] reads from the body, or the EPSError.
 */
fun <T : Any> Request.response(
    deserializable: Deserializable<T>,
    handler: (Request, Response, Result<T, EPSError>) -> Unit
): CancellableRequest = deserializeWithHandler(deserializable, handler)

/**
 * Sends the request; [handler] gets the value [deserializable] reads from the body, or the EPSError.
 */
fun <T : Any> Request.responseObject(
    deserializable: Deserializable<T>,
    handler: (Request, Response, Result<T, EPSError>) -> Unit
): CancellableRequest = deserializeWithHandler(deserializable, handler)

/**
 * Sends the request and decodes the body with [loader] and the app's JSON settings.
 */
fun <T : Any> Request.responseObject(
    loader: DeserializationStrategy<T>,
    handler: (Request, Response, Result<T, EPSError>) -> Unit
): CancellableRequest = deserializeWithHandler(object : ResponseDeserializer<T> {
    override fun deserialize(content: String): T = JsonHolder.json.decodeFromString(loader, content)
}, handler)

/**
 * Sends the request and decodes the body as [T] with the app's JSON settings.
 */
inline fun <reified T : Any> Request.responseObject(
    noinline handler: (Request, Response, Result<T, EPSError>) -> Unit
): CancellableRequest = responseObject(serializer<T>(), handler)
