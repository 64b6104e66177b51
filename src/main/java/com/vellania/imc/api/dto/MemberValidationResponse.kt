/*
 * Holds the fields of a member validation result, and its nested Service carries a service
 * description that Gson maps from JSON. Service is also written to and read from a Parcel in a
 * fixed order, while the outer class itself is not Parcelable.
 */
package com.vellania.imc.api.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MemberValidationResponse(
    val valid: Int?,
    val errorText: String?,
    val typeNumber: Int?,
    val name: String?,
    val description: String?,
    val services: List<Service>?,
    val frequency: String?,
    val price: String?
) {
    data class Service(
        @SerializedName("sortNumber") val sortNumber: Int,
        @SerializedName("name") val name: String,
        @SerializedName("microDescription") val microDescription: String,
        @SerializedName("shortDescription") val shortDescription: String?,
        @SerializedName("longDescription") val longDescription: String?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel): Service {
                return Service(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Service?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(sortNumber)
                writeString(name)
                writeString(microDescription)
                writeString(shortDescription)
                writeString(longDescription)
            }
        }

        override fun describeContents() = 0
    }
}
