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

/**
 * The when has no else branch, so a new MonitoredElementType constant must get an icon here before
 * this compiles.
 */
fun MonitoredElementType.icon() =
    when (this) {
        MonitoredElementType.email -> R.drawable.ic_email
        MonitoredElementType.address -> R.drawable.ic_house
        MonitoredElementType.telephone -> R.drawable.ic_phone
        MonitoredElementType.drivers -> R.drawable.ic_drivers
        MonitoredElementType.passport -> R.drawable.ic_passport
        MonitoredElementType.credit -> R.drawable.ic_credit
        MonitoredElementType.retail -> R.drawable.ic_retail
        MonitoredElementType.bank -> R.drawable.ic_bank
        MonitoredElementType.iban -> R.drawable.ic_iban
        MonitoredElementType.ssn -> R.drawable.ic_ssn
        MonitoredElementType.national -> R.drawable.ic_national_insurance
        MonitoredElementType.medical -> R.drawable.ic_medical_card
        MonitoredElementType.facebook -> R.drawable.ic_facebook
        MonitoredElementType.instagram -> R.drawable.ic_instagram
        MonitoredElementType.twitter -> R.drawable.ic_twitter
        MonitoredElementType.linkedin -> R.drawable.ic_linkedin
    }

/**
 * Every type falls into exactly one category: twelve Identity and four Financial. A new constant
 * must be placed in one of the two groups.
 */
fun MonitoredElementType.category() =
    when (this) {
        MonitoredElementType.email,
        MonitoredElementType.address,
        MonitoredElementType.telephone,
        MonitoredElementType.drivers,
        MonitoredElementType.passport,
        MonitoredElementType.ssn,
        MonitoredElementType.national,
        MonitoredElementType.medical,
        MonitoredElementType.facebook,
        MonitoredElementType.instagram,
        MonitoredElementType.twitter,
        MonitoredElementType.linkedin -> MonitoredInfoCategory.Identity

        // Only these four card and account types count as Financial; social accounts are counted
        // as Identity.
        MonitoredElementType.credit,
        MonitoredElementType.retail,
        MonitoredElementType.bank,
        MonitoredElementType.iban -> MonitoredInfoCategory.Financial
    }
