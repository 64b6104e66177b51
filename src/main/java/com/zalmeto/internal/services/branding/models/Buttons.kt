/*
 * Groups the optional cancel, primary, secondary and success button styles, each null by default.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class Buttons(
var cancel : Cancel? = null,
var primary : Primary? = null,
var secondary : Secondary? = null,
var success : Success? = null
)
