/*
 * Serializable holder for an enabled flag and a list of Page entries, both null when absent.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class Prepay(

    var enabled: Boolean? = null,

    var pages: List <Page>? = null
)
