/*
 * Holds a promo code reply that Gson fills from the validPartners, valid and message keys.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class PromoCodeResponse (
    @SerializedName("validPartners")
    val validPartners: List<ValidPartners>,
    @SerializedName("valid")
    val valid: Int,
    @SerializedName("message")
    val message: String
)
