// Stand-in for Sandwich 2.x (com.github.skydoves:sandwich, not served by Maven Central): the ApiResponse
// family and the extensions that the app calls.
package com.skydoves.sandwich

import com.skydoves.sandwich.mappers.ApiSuccessModelMapper

sealed interface ApiResponse<out T> {

    data class Success<T>(val data: T, val tag: Any? = null) : ApiResponse<T>

    sealed interface Failure<T> : ApiResponse<T> {

        /** A response that came back with an error status; the payload is the retrofit Response. */
        open class Error(val payload: Any?) : Failure<Nothing> {
            override fun toString(): String = "[ApiResponse.Failure.Error](payload=$payload)"
        }

        /** A call that failed before any response came back. */
        open class Exception(val throwable: Throwable) : Failure<Nothing> {
            val message: String? = throwable.message

            override fun toString(): String = "[ApiResponse.Failure.Exception](message=$message)"
        }
    }
}

fun <T, V> ApiResponse.Success<T>.map(mapper: ApiSuccessModelMapper<T, V>): V = mapper.map(this)

fun ApiResponse.Failure.Error.message(): String = toString()

fun ApiResponse.Failure.Exception.message(): String = toString()
