/*
 * Holds a monitored element's type, id and a string-to-string value map. It is parcelled as the
 * type's enum name, the id, an entry count and then each key followed by its value, and CREATOR
 * reads them back in exactly that order.
 */
package com.vellania.imc.api.dto

import android.os.Parcel
import android.os.Parcelable

import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType

open class MonitoredElementItem (
        val type: MonitoredElementType,
        val id: Int,
        val elementValue: Map<String, String>): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MonitoredElementItem> {
            override fun createFromParcel(source: Parcel): MonitoredElementItem {
                return MonitoredElementItem(
                    MonitoredElementType.valueOf(source.readString()!!),
                    source.readInt(),
                    mutableMapOf<String, String>().apply {
                        val size = source.readInt()
                        for (i in 0 until size)
                            // The key is read before the value because arguments are evaluated
                            // left to right, which mirrors the key-then-value writes. No key
                            // repeats, since the pairs came from a map.
                            put(source.readString()!!, source.readString()!!)
                    }
                )
            }

            override fun newArray(size: Int): Array<MonitoredElementItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        with(out) {
            writeString(type.name)
            writeInt(id)
            writeInt(elementValue.size)
            for (element in elementValue) {
                writeString(element.key)
                writeString(element.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
