/*
 * Holds an optional message string that is decoded from JSON text with the shared JsonHolder
 * configuration and passed between Android components as a Parcelable. Parceling carries exactly
 * one nullable string, so writeToParcel and createFromParcel must keep the same order. A JSON body
 * without a message key decodes to null because of the default value.
 */
package com.zalmeto.internal.services.onetimepassword.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class GenerateOTPResponse(
    val message: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenerateOTPResponse> = Creator()
    }

    class Creator : Parcelable.Creator<GenerateOTPResponse> {
        override fun createFromParcel(parcel: Parcel): GenerateOTPResponse {
            // readString can return null, which matches the nullable message that writeToParcel
            // may have written.
            return GenerateOTPResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<GenerateOTPResponse?> {
            return arrayOfNulls(size)
        }
    }

    internal class Deserializer : ResponseDeserializer<GenerateOTPResponse> {
        override fun deserialize(content: String): GenerateOTPResponse {
            val json = JsonHolder.json
            return json.decodeFromString(GenerateOTPResponse.serializer(), content)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must mirror createFromParcel: any new field has to be written and read at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.message)
    }
}
