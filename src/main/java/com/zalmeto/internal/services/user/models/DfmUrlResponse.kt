/*
 * Carries one url string in a plain data class with no serialization annotation.
 */
package com.zalmeto.internal.services.user.models

data class DfmUrlResponse(val url: String)
