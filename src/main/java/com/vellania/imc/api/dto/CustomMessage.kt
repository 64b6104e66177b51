/*
 * Holds one custom message that Gson reads from JSON, with a toString listing all four fields.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class CustomMessage(
    @SerializedName("text")
    val text: String,
    @SerializedName("viewmethod")
    val viewmethod: String,
    @SerializedName("persist")
    val persist: String,
    @SerializedName("id")
    val id: String
) {
    /**
     * Uses a brace format that quotes each value, so text hi and id 7 give
     * CustomMessage{text='hi', ..., id='7'}.
     */
    override fun toString(): String {
        return "CustomMessage{text='$text', viewmethod='$viewmethod', persist='$persist', id='$id'}"
    }
}
