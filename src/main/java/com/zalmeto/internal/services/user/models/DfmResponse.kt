/*
 * Carries one isDFM boolean in a plain data class with no serialization annotation.
 */
package com.zalmeto.internal.services.user.models

data class DfmResponse(val isDFM: Boolean)
