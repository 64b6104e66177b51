/*
 * Maps a branding fonts object with five optional style entries, each bound to a dotted serialized
 * key.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes to null without an error.
 */
@Serializable
data class Fonts(
    @SerialName("header.large")
    var header_large: HeaderLarge? = null,
    @SerialName("header.largereg")
    var header_largereg: HeaderLargereg? = null,
    @SerialName("header.small")
    var header_small: HeaderSmall? = null,
    @SerialName("header.smallbold")
    var header_smallbold: HeaderSmallbold? = null,
    @SerialName("small.font")
    var small_font: SmallFont? = null
)
