/*
 * Holds a page's background, logo, carousel, calls to action, footer, name and title as one
 * serializable value.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding leaves any missing key null.
 */
@Serializable
data class Page(
    var backgroundColor: String? = null,
    var backgroundGradient: String? = null,
    var brandLogo: String? = null,
    var carousel: List<Carousel>? = null,
    var ctas: List<Cta>? = null,
    var footer: Footer? = null,
    var name: String? = null,
    var title: String? = null,
)
