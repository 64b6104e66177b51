/*
 * Carries an alert's optional home address, a service string and a list of points, each tied to
 * its own address, across an Android Parcel. The outer writeToParcel writes a presence flag for
 * home, then service, then a point count followed by each point, and Point in turn writes its
 * name, its nested Address and its image URL. The outer CREATOR reads those values back in the
 * same order through Address.CREATOR and Point.CREATOR. A Parcel has no field names, so any change
 * to the write order must be matched on the read side.
 */
package com.vellania.imc.api.dto

import android.os.Parcel
import android.os.Parcelable

data class MappableAlertData (
    val home: Address?,
    val service: String?,
    val points: List<Point>) : Parcelable {

    data class Address(val latitude: String, val longitude: String,
                       val address1: String?, val address2: String?, val city: String?,
                       val state: String?, val zip: String?) : Parcelable {
        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Address> {
                // Kotlin evaluates constructor arguments left to right, so the seven reads match
                // the seven writes below; latitude and longitude use !! because writeToParcel only
                // ever stores them from non-null properties.
                override fun createFromParcel(source: Parcel): Address = Address(source.readString()!!, source.readString()!!,
                    source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
                override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(this@Address.latitude)
                writeString(this@Address.longitude)
                writeString(address1)
                writeString(address2)
                writeString(city)
                writeString(state)
                writeString(zip)
            }
        }

        override fun describeContents() = 0
    }

    data class Point(var name: String?,
                     var address: Address,
                     var imageURL: String?) : Parcelable {
        // Not part of the parcel, equality or copy.
        var imageRevealed: Boolean = false

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Point> {
                // The address fields are read between name and imageURL because writeToParcel
                // nests the Address record at that position.
                override fun createFromParcel(source: Parcel): Point =
                    Point(source.readString(), Address.CREATOR.createFromParcel(source), source.readString())
                override fun newArray(size: Int): Array<Point?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(name)
                // The nested record is written into the same Parcel, not as a separate Parcelable,
                // so no class name or marker comes before it.
                address.writeToParcel(out, flags)
                writeString(imageURL)
            }
        }

        override fun describeContents() = 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A null home writes just the int 0 and nothing else, and CREATOR then skips Address
            // entirely. A present home writes 1 followed by its seven strings.
            if (home == null)
                writeInt(0)
            else {
                writeInt(1)
                home.writeToParcel(this, flags)
            }
            writeString(service)
            // The count prefix drives the read loop. For example, three points write 3 and then
            // three point records, while an empty list writes only 0.
            writeInt(points.size)
            for (point in points)
                point.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MappableAlertData> {
            override fun createFromParcel(source: Parcel) = MappableAlertData(
                if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
                source.readString(),
                mutableListOf<Point>().apply {
                    val size = source.readInt()
                    for (i in 0 until size)
                        add(Point.CREATOR.createFromParcel(source))
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<MappableAlertData>(size)
        }
    }
}
