package com.vellania.imc.api.dto

import android.os.Parcel
import android.os.Parcelable

import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType

open class MonitoredInfoItem(
        val title: String,
        var count: Int,
        var optedOut: Boolean = false,
        val type: MonitoredElementType,
        val maxRows: Int,
        val orderId: Int,
        val values: ArrayList<MonitoredElementItem>
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MonitoredInfoItem> {
            override fun createFromParcel(source: Parcel): MonitoredInfoItem {
                return MonitoredInfoItem(
                    source.readString()!!,
                    source.readInt(),
                    if (source.readInt() == 0) false else true,
                    MonitoredElementType.valueOf(source.readString()!!),
                    source.readInt(),
                    source.readInt(),
                    mutableListOf<MonitoredElementItem>().apply {
                        val size = source.readInt()
                        for (i in 0 until size)
                            // Each item was written with writeParcelable, which stores its class
                            // name. This class loader resolves that name back to a creator.
                            add(source.readParcelable(MonitoredInfoItem::class.java.classLoader)!!)
                    } as ArrayList
                )
            }

            override fun newArray(size: Int): Array<MonitoredInfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Field order must match the creator: title, count, optedOut, type, maxRows, orderId, then the
     * values count and each item.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        with(out) {
            writeString(title)
            writeInt(count)
            writeInt(if (optedOut) 1 else 0)
            writeString(type.name)
            writeInt(maxRows)
            writeInt(orderId)
            writeInt(values.size)
            for (value in values)
                writeParcelable(value, p1)
        }
    }

    override fun describeContents() = 0
}
