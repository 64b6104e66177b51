package com.zalmeto.internal.services.phoneinformation.models

import D9.h_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these four constructor properties.
 */
@h_2
@Parcelize
public data class PhoneCarrier(
    val carrierCode: String,
    val carrier: String,
    val countryCode: String,
    val networkType: String
): Parcelable
