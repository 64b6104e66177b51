/*
 * Gson-mapped holder pairing a productType string with its list of Devices entries.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class DevicesType(
    @SerializedName("productType")
    val productType: String,
    @SerializedName("devices")
    val devices: ArrayList<Devices>
                      )
