package com.zalmeto.internal.services.authentication.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A phone entry of the user.
 * @property number The phone number.
 * @property type The phone type.
 * @property textEnabled Whether the phone can receive text messages.
 * @property primary Whether this is the primary phone.
 * @property verified Whether the phone has been verified.
 */
@Serializable
data class UserPhone (
    @SerialName("Number")
    val number: String,

    @SerialName("Type")
    val type: String,

    @SerialName("TextEnabled")
    val textEnabled: String,

    @SerialName("Primary")
    val primary: String,

    @SerialName("Verified")
    val verified: String
) : Parcelable {

    /**
     * Field order here must match the read order in createFromParcel; the yes/no fields are plain
     * strings and travel unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(type)
        parcel.writeString(textEnabled)
        parcel.writeString(primary)
        parcel.writeString(verified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPhone> = Creator()
    }

    class Creator : Parcelable.Creator<UserPhone> {
        override fun createFromParcel(parcel: Parcel): UserPhone {
            // Every field is read with !!, so a parcel holding a null string for any of them
            // throws instead of building a UserPhone.
            return UserPhone(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserPhone?> {
            return arrayOfNulls(size)
        }
    }
}
