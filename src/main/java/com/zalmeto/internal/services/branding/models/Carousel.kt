/*
 * Serializable branding model whose description, icon and title all default to null when absent
 * from input.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class Carousel(
    var description: String? = null,
    var icon: String? = null,
    var title: String? = null,
)
