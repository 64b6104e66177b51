/*
 * Serializable wrapper around a required, mutable ArrayList of ScoreFactor entries.
 */
package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable
import com.zalmeto.epsintegration.services.credit.models.reports.ScoreFactor

@Serializable
data class FactorList(val factors: ArrayList<ScoreFactor>)
