/*
 * Id-and-name pair usable with kotlinx serialization and, through Parcelize-generated code,
 * Android Parcels.
 */
package com.zalmeto.internal.services.dashboard.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MonitoredLocation(
    val id: String,
    val name: String
) : Parcelable
