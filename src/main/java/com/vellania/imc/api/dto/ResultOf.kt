/*
 * Models an outcome as either a typed Success or a Failure.
 */
package com.vellania.imc.api.dto

sealed class ResultOf<out T> {

    data class Success<out T>(val value: T) : ResultOf<T>()

    data class Failure(
        val message: String?,
        val throwable: Throwable?
    ) : ResultOf<Nothing>()

}
