/*
 * Holds the result of a promo check, decoded from JSON with the shared default Json setup and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel must stay
 * in lockstep. Both use the same field order, a 0/1 presence flag before the nullable int and the
 * list, and a count before the list items.
 */
package com.zalmeto.internal.services.promocode.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class PromoCodeResponse(
    val valid: Int? = null,
    val message: String? = null,
    val validPartners: List<ValidPartners>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class Deserializer : ResponseDeserializer<PromoCodeResponse> {
        override fun deserialize(content: String): PromoCodeResponse  = JsonHolder.DefaultJson.json().decodeFromString(PromoCodeResponse.serializer(), content)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks null, and 1 is followed by the value, so valid = 5 writes 1 then 5.
        if (this.valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.valid)
        }
        parcel.writeString(this.message)
        val valid_partners = this.validPartners
        if (valid_partners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells createFromParcel how many ValidPartners entries to read back.
            parcel.writeInt(valid_partners.size)
            for (item in valid_partners) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PromoCodeResponse> {
        override fun createFromParcel(parcel: Parcel): PromoCodeResponse {
            var valid: Int? = null
            var validPartners: ArrayList<ValidPartners>? = null
            val intValue = parcel.readInt()
            if (intValue != 0) {
                valid = parcel.readInt()
            }
            val message = parcel.readString()
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                validPartners = ArrayList(size)
                for (i in 0..<size) {
                    // Each item comes from the parcelize creator for ValidPartners, which mirrors
                    // item.writeToParcel.
                    validPartners.add(parcelableCreator<ValidPartners>().createFromParcel(parcel))
                }
            }
            return PromoCodeResponse(valid, message, validPartners)
        }

        override fun newArray(size: Int): Array<PromoCodeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeResponse> = Creator()
    }
}
