/*
 * Holds an optional message decoded from JSON with the shared JsonHolder settings, and moves it
 * across Android Parcels as one string.
 */
package com.zalmeto.internal.services.user.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class UserTelephonesResponse(
    val message: String? = null
) : Parcelable {

    class Deserializer : ResponseDeserializer<UserTelephonesResponse> {
        override fun deserialize(content: String): UserTelephonesResponse =
            JsonHolder.json.decodeFromString(UserTelephonesResponse.serializer(), content)
    }


    class Creator : Parcelable.Creator<UserTelephonesResponse> {
        /**
         * Reads the fields in the order writeToParcel writes them, so a null message comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = UserTelephonesResponse(
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UserTelephonesResponse?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTelephonesResponse> = Creator()
    }
}
