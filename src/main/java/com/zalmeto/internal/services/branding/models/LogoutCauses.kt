/*
 * Holds one optional string per logout cause key, read and written through kotlinx.serialization.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names serve as the serialized keys, except twoFas, which maps to "2FAS" because a
 * Kotlin identifier cannot begin with a digit; all properties default to null, so absent keys
 * decode without error.
 */
@Serializable
data class LogoutCauses(
    @SerialName("2FAS") var twoFas: String? = null,
    var account_cancelled: String? = null,
    var account_locked: String? = null,
    var client_ip_changed: String? = null,
    var deactivated_no_upgrade_path: String? = null,
    var invalid_password: String? = null,
    var manual_auth: String? = null,
    var member_id_login_duplicate: String? = null,
    var timeout: String? = null,
    var two_consecutive_attempts: String? = null,
    var unable_to_process_request: String? = null,
    var user_does_not_exist: String? = null,
) {
}
