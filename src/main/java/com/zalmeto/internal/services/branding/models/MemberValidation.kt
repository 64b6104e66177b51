/*
 * Holds one nullable Boolean flag and fifteen nullable String properties as a mutable serializable
 * data class, with every property defaulting to null.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, input that lacks any key still decodes and leaves that
 * field null; with Json's default settings, properties still equal to null are left out when
 * encoding.
 */
@Serializable
data class MemberValidation(
    var enabled : Boolean? = null,
    var header : String? = null,
    var pageIcon : String? = null,
    var pageTitle : String? = null,
    var pageDescription : String? = null,
    var validationFieldPlaceholder : String? = null,
    var validationFieldSuggestiveText : String? = null,
    var buttonText : String? = null,
    var buttonStyle : String? = null,
    var created_by : String? = null,
    var created_date : String? = null,
    var deleted_by : String? = null,
    var deleted_date : String? = null,
    var modified_by : String? = null,
    var modified_date : String? = null,
    var unique_id : String? = null
)
