/*
 * Serializable version holder whose only field, min, defaults to null.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class Version(var min: String? = null)
