package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.Serializable

/**
 * One record of the alert. Nothing reads its fields, so keys in the JSON are skipped.
 */
@Serializable
class ChangeOfAddressRecord
