/*
 * Describes one device record that Gson reads from JSON: name, type, operating system, browser, IP
 * address, id, status and code validation times.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Both code dates stay unparsed strings, activeTill is a bare Int, and every field is declared
 * non-null.
 */
data class Devices(
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("operatingSystem")
    val operatingSystem: String,
    @SerializedName("browser")
    val browser: String,
    @SerializedName("codeValidatedDate")
    val codeValidatedDate: String,
    @SerializedName("codeExpireDate")
    val codeExpireDate: String,
    @SerializedName("ipAddress")
    val ipAddress: String,
    @SerializedName("activeTill")
    val activeTill: Int,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("status")
    val status: String
)
