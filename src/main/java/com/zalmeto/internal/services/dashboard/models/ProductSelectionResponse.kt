/*
 * Models a product-selection payload: header texts, call-to-action labels and a list of bundles,
 * each holding prices and services. The types are built from JSON through kotlinx serialization,
 * and Price also maps capitalized keys for Gson. They pass between Android components as
 * Parcelables. Each type writes its fields to a Parcel in a fixed order, and its parcel
 * constructor reads them back in that same order. Nested lists go through writeTypedList and
 * createTypedArrayList, which hand each element to that type's CREATOR.
 */
package com.zalmeto.internal.services.dashboard.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bundles has no default, so kotlinx serialization requires its key in the JSON even though the
 * value may be null.
 */
@Serializable
data class ProductSelectionResponse(
    val title: String? = null,
    val excludeTitle: Boolean? = null,
    val description: String? = null,
    val excludeDescription: Boolean? = null,
    val callToAction: String? = null,
    val callToActionNext: String? = null,
    val callToActionBack: String? = null,
    val bundles: ArrayList<Bundle>?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other makes every later field read the wrong bytes. A flag comes back true only for 1, so a
     * flag that was null is rebuilt as false, never null.
     */
    internal constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        excludeTitle = parcel.readInt() == 1,
        description = parcel.readString(),
        excludeDescription = parcel.readInt() == 1,
        callToAction = parcel.readString(),
        callToActionNext = parcel.readString(),
        callToActionBack = parcel.readString(),
        bundles = parcel.createTypedArrayList(Bundle.CREATOR)
    )

    /**
     * Each Boolean? becomes 1 only when it is true; null and false both become 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeInt(if (excludeTitle == true) 1 else 0)
        writeString(description)
        writeInt(if (excludeDescription == true) 1 else 0)
        writeString(callToAction)
        writeString(callToActionNext)
        writeString(callToActionBack)
        // A null list is written as a length marker that createTypedArrayList turns back into
        // null; otherwise each element is written through Bundle.writeToParcel.
        writeTypedList(bundles)
    }

    /**
     * 0 means the flattened content carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSelectionResponse> = object : Parcelable.Creator<ProductSelectionResponse> {
            override fun createFromParcel(parcel: Parcel): ProductSelectionResponse {
                return ProductSelectionResponse(parcel)
            }

            override fun newArray(size: Int): Array<ProductSelectionResponse?> {
                // Returns an array of nulls for the caller to fill.
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class Bundle(
        val name: String,
        val order: Int,
        val price: ArrayList<Price>?,
        val isFeatured: Boolean? = null,
        val isCalloutIncluded: Boolean? = null,
        val services: ArrayList<Service>?
    ) : Parcelable {

        /**
         * name is non-null, so writeToParcel never writes null for it. The reads follow the write
         * order: name, order, price, isFeatured, isCalloutIncluded, services.
         */
        constructor(parcel: Parcel) : this(
            name = parcel.readString().toString(),
            order = parcel.readInt(),
            price = parcel.createTypedArrayList(Price.CREATOR),
            isFeatured = (parcel.readInt() == 1),
            isCalloutIncluded = (parcel.readInt() == 1),
            services = parcel.createTypedArrayList(Service.CREATOR)
        )

        /**
         * price is written between order and the flags, matching where the parcel constructor
         * calls createTypedArrayList(Price.CREATOR).
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(name)
            writeInt(order)
            writeTypedList(price)
            writeInt(
                if (isFeatured == true) 1 else 0
            )
            writeInt(
                if (isCalloutIncluded == true) 1 else 0
            )
            writeTypedList(services)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Bundle> = object : Parcelable.Creator<Bundle> {
                override fun createFromParcel(parcel: Parcel): Bundle {
                    return Bundle(parcel)
                }

                override fun newArray(size: Int): Array<Bundle?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Keys map to capitalized JSON names for both kotlinx serialization and Gson, so a JSON
         * key "Price" fills price and "TypeNumber" fills typeNumber.
         */
        @Serializable
        data class Price(
            @SerialName("Frequency") @SerializedName("Frequency") val frequency: String,
            @SerialName("Price") @SerializedName("Price") val price: String,
            @SerialName("TypeNumber") @SerializedName("TypeNumber") val typeNumber: Int
        ) : Parcelable {

            /**
             * Reads frequency, price and typeNumber in the same order writeToParcel writes them.
             */
            constructor(parcel: Parcel) : this(
                frequency = parcel.readString().toString(),
                price = parcel.readString().toString(),
                typeNumber = parcel.readInt()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(frequency)
                writeString(price)
                writeInt(typeNumber)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
                    override fun createFromParcel(parcel: Parcel): Price {
                        return Price(parcel)
                    }

                    override fun newArray(size: Int): Array<Price?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        data class Service(
            val sortNumber: Int,
            val name: String,
            val microDescription: String,
            val shortDescription: String?,
            val longDescription: String?,
            val available: Boolean
        ) : Parcelable {

            /**
             * shortDescription and longDescription are read without toString, so a null written by
             * writeToParcel comes back as null.
             */
            constructor(parcel: Parcel) : this(
                sortNumber = parcel.readInt(),
                name = parcel.readString().toString(),
                microDescription = parcel.readString().toString(),
                shortDescription = parcel.readString(),
                longDescription = parcel.readString(),
                available = (parcel.readInt() == 1)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
                    writeInt(sortNumber)
                    writeString(name)
                    writeString(microDescription)
                    writeString(shortDescription)
                    writeString(longDescription)
                    // available is non-null, so it maps straight to 1 or 0 and round-trips
                    // exactly, unlike the nullable flags in Bundle.
                    writeInt(if (available) 1 else 0)
                }

            override fun describeContents(): Int = 0

            companion object {
                /**
                 * Service.CREATOR is what Bundle's parcel constructor passes to
                 * createTypedArrayList to rebuild each service.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Service> = object : Parcelable.Creator<Service> {
                    override fun createFromParcel(parcel: Parcel): Service {
                        return Service(parcel)
                    }

                    override fun newArray(size: Int): Array<Service?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
