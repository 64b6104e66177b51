/*
 * Exception whose message joins an HTTP status code with its reason text.
 */
package com.zalmeto.networking.core

class HttpException(statusCode: Int, httpMessage: String) : Exception("HTTP Exception: $statusCode $httpMessage")
