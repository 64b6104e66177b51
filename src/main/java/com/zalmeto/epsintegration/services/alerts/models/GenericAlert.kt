/*
 * Serializable concrete Alert that overrides each inherited property as a nullable value
 * defaulting to null, so any key missing from the payload still decodes.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

@Serializable
class GenericAlert(
    override val alertId: String? = null,
    override val alertCategory: String? = null,
    override val isRead: Boolean? = null,
    override val isArchived: Boolean? = null,
    override val date: String? = null,
    override val serviceNameDisplayLabel: String? = null,
    override val subscriberNumber: String? = null
): Alert()
