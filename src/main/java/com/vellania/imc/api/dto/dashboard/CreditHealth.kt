/*
 * Carries an FAQ string as a Parcelable for passing between Android components.
 */
package com.vellania.imc.api.dto.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditHealth(
    val faq: String
) : Parcelable
