// Stand-in for Sandwich 2.x (com.github.skydoves:sandwich, not served by Maven Central): the success mapper.
package com.skydoves.sandwich.mappers

import com.skydoves.sandwich.ApiResponse

fun interface ApiSuccessModelMapper<T, R> {
    fun map(apiSuccessResponse: ApiResponse.Success<T>): R
}
