/*
 * Holds the details of one social media account: provider, status, the user's name and handle, and
 * profile, cancel and confirm URLs. An instance can be decoded from JSON, either alone or as a
 * list through ListDeserializer, and passed between Android components in a Parcel. The nine
 * strings are written in a fixed order that Creator must read back in exactly the same sequence.
 */
package com.zalmeto.epsintegration.services.socialMedia.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SocialMediaAccount(
    val providerName: String,
    val status: String,
    val working: String,
    val name: String,
    val userName: String,
    val accountUrl: String,
    val profileImage: String,
    val cancelUrl: String,
    val confirmUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * If a field is added or reordered here, createFromParcel must change to match, or the values
     * will land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerName)
        parcel.writeString(status)
        parcel.writeString(working)
        parcel.writeString(name)
        parcel.writeString(userName)
        parcel.writeString(accountUrl)
        parcel.writeString(profileImage)
        parcel.writeString(cancelUrl)
        parcel.writeString(confirmUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMediaAccount> = Creator()
    }

    class Creator : Parcelable.Creator<SocialMediaAccount> {

        override fun createFromParcel(parcel: Parcel): SocialMediaAccount {
            return parcel.run {
                // Each read takes the next string in sequence, so the reads mirror the writes one
                // for one. The !! throws if any read returns null.
                val providerName = readString()!!
                val status = readString()!!
                val working = readString()!!
                val name = readString()!!
                val userName = readString()!!
                val accountUrl = readString()!!
                val profileImage = readString()!!
                val cancelUrl = readString()!!
                val confirmUrl = readString()!!
                SocialMediaAccount(
                    providerName,
                    status,
                    working,
                    name,
                    userName,
                    accountUrl,
                    profileImage,
                    cancelUrl,
                    confirmUrl
                )
            }
        }

        override fun newArray(size: Int): Array<SocialMediaAccount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Turns a response body holding a JSON array of account objects into a list, through the
     * ResponseDeserializer contract.
     */
    class ListDeserializer : ResponseDeserializer<List<SocialMediaAccount>> {
        override fun deserialize(content: String): List<SocialMediaAccount> {
            // Uses the shared DefaultJson configuration with this class's generated serializer.
            // Decoding fails if any object lacks one of the nine fields, since none has a default
            // value.
            return JsonHolder.DefaultJson.json.decodeFromString(
                ListSerializer(serializer()),
                content
            )
        }
    }
}
