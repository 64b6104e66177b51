/*
 * Serializable report comment whose single field reads the comment_text key and stays null when
 * absent.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Comment(
    @SerialName("comment_text")
    val commentText: String? = null,
)
