/*
 * Holds a carrier's code, name, country code and network type, serializable as JSON and passable
 * as an Android Parcelable.
 */
package com.zalmeto.internal.services.phoneinformation.models

import kotlinx.serialization.Serializable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Serializable
@Parcelize
public data class PhoneCarrier(
    val carrierCode: String,
    val carrier: String,
    val countryCode: String,
    val networkType: String
): Parcelable
