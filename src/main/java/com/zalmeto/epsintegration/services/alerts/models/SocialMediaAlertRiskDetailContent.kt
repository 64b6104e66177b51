/*
 * Models one piece of social media content inside an alert's risk detail, which kotlinx
 * serialization maps to and from its fields.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so decoding succeeds when any key is absent; dates and URLs
 * stay plain strings and are never parsed or checked.
 */
@Serializable
data class SocialMediaAlertRiskDetailContent(
    val source: String?=null,
    val contentSourceId: String?=null,
    val contentId: String?=null,
    val contentType: String?=null,
    val displaySetting: String?=null,
    val sourceContentType: String?=null,
    val contentUpdateDate: String?=null,
    val contentPullDate: String?=null,
    val contentUrl: String?=null,
    val post: String?=null,
    val locationFlag: String?=null,
    val location: SocialMediaAlertLocation? = null,
    val poster: SocialMediaAlertPoster? = null,
    val recipients: List<SocialMediaAlertPoster>? = null,
    val images: List<SocialMediaAlertImage>? = null,
    val imageCaption: String?=null,
    val comments: List<SocialMediaAlertComment>? = null
)
