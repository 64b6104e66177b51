/*
 * Wraps a phone profile lookup's status, message and optional profile. Deserializer turns a JSON
 * body into it through the shared JsonHolder.json. The Parcel form writes both nullable strings,
 * then an int flag, then the profile only when the flag is 1, and CREATOR reads in that same
 * order.
 */
package com.zalmeto.internal.services.phoneinformation.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class PhoneProfileResponse(
    val status: String? = null,
    val message: String? = null,
    val numberProfileResult: PhoneProfile? = null
) : Parcelable {
    class Deserializer : ResponseDeserializer<PhoneProfileResponse> {
        /**
         * Throws on malformed JSON, and keys missing from the body fall back to the null defaults.
         */
        override fun deserialize(content: String): PhoneProfileResponse =
            JsonHolder.json.decodeFromString(PhoneProfileResponse.serializer(), content)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(message)
        // Presence flag, then the profile itself when present
        val numberProfileResult = numberProfileResult
        if (numberProfileResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            numberProfileResult.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneProfileResponse> {
            override fun createFromParcel(source: Parcel) = PhoneProfileResponse(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else PhoneProfile.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<PhoneProfileResponse?>(size)
        }
    }
}
