/*
 * Wraps the optional message from a validation response body, decoded with the JsonHolder
 * configuration and parcelable so it can cross Android component boundaries. The parcel format is
 * one nullable string, so the reading and writing sides stay paired field for field. Because
 * message defaults to null, a body that omits the key still decodes.
 */
package com.zalmeto.internal.services.onetimepassword.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class ValidationOTPResponse(
    val message: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationOTPResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ValidationOTPResponse> {
        override fun createFromParcel(parcel: Parcel): ValidationOTPResponse {
            // A null from readString becomes a null message and needs no special handling.
            return ValidationOTPResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<ValidationOTPResponse?> {
            return arrayOfNulls(size)
        }
    }

    internal class Deserializer : ResponseDeserializer<ValidationOTPResponse> {
        override fun deserialize(content: String): ValidationOTPResponse {
            // The shared JsonHolder instance is used here rather than the default Json, so
            // decoding follows its settings.
            val json = JsonHolder.json
            return json.decodeFromString(ValidationOTPResponse.serializer(), content)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order has to match createFromParcel, or values shift into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.message)
    }
}
