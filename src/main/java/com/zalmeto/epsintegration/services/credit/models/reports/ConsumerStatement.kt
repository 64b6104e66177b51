package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.Serializable

/**
 * One entry of the credit report. Nothing reads its fields, so keys in the JSON are skipped.
 */
@Serializable
class ConsumerStatement
