/*
 * Groups a list of DevicesType entries, each carrying its own device list.
 */
package com.vellania.imc.api.dto

data class ElreRaDevices(
    val digitalDevicesTypes: ArrayList<DevicesType>
)
