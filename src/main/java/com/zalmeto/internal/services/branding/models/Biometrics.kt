/*
 * A kotlinx-serialization model holding the Face ID and Touch ID page texts, icons and button
 * styles, plus audit fields; every property is a nullable String defaulting to null.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

/**
 * Since each property has a default, absent keys decode to null, and the var properties let an
 * instance be changed after decoding.
 */
@Serializable
data class Biometrics(
    var created_by: String? = null,
    var created_date: String? = null,
    var deleted_by: String? = null,
    var deleted_date: String? = null,
    var faceIdIcon: String? = null,
    var faceIdPageDescription: String? = null,
    var faceIdPageTitle: String? = null,
    var modified_by: String? = null,
    var modified_date: String? = null,
    var primaryButtonStyle: String? = null,
    var primaryButtonText: String? = null,
    var secondaryButtonStyle: String? = null,
    var secondaryButtonText: String? = null,
    var touchIdIcon: String? = null,
    var touchIdPageDescription: String? = null,
    var touchIdPageTitle: String? = null,
    var unique_id: String? = null
)
