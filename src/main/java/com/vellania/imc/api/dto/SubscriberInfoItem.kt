/*
 * Holds a subscriber's identity, contact and address fields and makes them Parcelable. A parcel
 * has no keys, so writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. CREATOR is exposed so Android can rebuild instances.
 */
package com.vellania.imc.api.dto

import android.os.Parcelable

open class SubscriberInfoItem(
    var firstName: String,
    var lastName: String,
    val ssn: String,
    var email: String?,
    var phone: String?,
    val hasChildren: Boolean,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val credit: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: android.os.Parcel,
        flags: Int
    ) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(ssn)
        out.writeString(email)
        out.writeString(phone)
        // The flag travels as an Int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (hasChildren) 1 else 0)
        out.writeString(address1)
        out.writeString(address2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeString(credit)
    }

    class Creator :
        android.os.Parcelable.Creator<SubscriberInfoItem> {
        override fun createFromParcel(parcel: android.os.Parcel): SubscriberInfoItem {
            // Arguments follow the write order. Each !! throws if a required string comes back
            // null, while email and phone stay nullable.
            return SubscriberInfoItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscriberInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<SubscriberInfoItem> = Creator()
    }
}
