/*
 * Holds a validation result whose fields are all nullable, and implements java.io.Serializable so
 * Java serialization can handle it.
 */
package com.fentara.dto

import java.io.Serializable

data class ValidationResponse(
    val valid: Int?,
    val errorText: String?,
    val name: String?,
    val description: String?,
    val services: List<String>?,
    val price: String?
) : Serializable
