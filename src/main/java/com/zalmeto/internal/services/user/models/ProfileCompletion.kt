/*
 * Carries a profile's completion counts, completion value, opted-out element types and categories,
 * decoded from JSON by the nested Deserializer and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order
 * (completeCount, completion, optOutElements, totalCount, categories), so changing one means
 * changing the other. Every field may be absent, and absent values come back null on both paths.
 */
package com.zalmeto.internal.services.user.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder
import kotlinx.parcelize.parcelableCreator

@Serializable
data class ProfileCompletion(
    val completeCount: Int? = null,
    val completion: Float? = null,
    val optOutElements: List<MonitoredElementType>? = null,
    val totalCount: Int? = null,
    val categories: Categories? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        completeCount?.let {
            parcel.writeInt(1).also { _ ->
                parcel.writeInt(it)
            }
        } ?: run { parcel.writeInt(0) }
        completion?.let {
            parcel.writeInt(1).also { _ ->
                parcel.writeFloat(it)
            }
        } ?: run { parcel.writeInt(0) }
        // The list goes out as its size then each constant's name, so it is rebuilt by name; an
        // empty list writes 1 then 0 and reads back as empty, not null.
        optOutElements?.let {
            parcel.writeInt(1).also { _ ->
                parcel.writeInt(it.size)
                it.forEach { element ->
                    parcel.writeString(element.name)
                }
            }
        } ?: run { parcel.writeInt(0) }
        totalCount?.let {
            parcel.writeInt(1).also { _ ->
                parcel.writeInt(it)
            }
        } ?: run { parcel.writeInt(0) }
        // Categories writes its own fields here, and the reader hands the parcel to the Categories
        // creator at the same point.
        categories?.let {
            parcel.writeInt(1).also { _ ->
                it.writeToParcel(parcel, flags)
            }
        } ?: run { parcel.writeInt(0) }
    }

    class Deserializer : ResponseDeserializer<ProfileCompletion> {
        override fun deserialize(content: String): ProfileCompletion {
            // Keys missing from content take the null defaults.
            return JsonHolder.DefaultJson.decodeFromString(serializer(), content)
        }
    }

    class Creator : Parcelable.Creator<ProfileCompletion> {
        override fun createFromParcel(parcel: Parcel): ProfileCompletion {
            return ProfileCompletion(
                completeCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                completion = if (parcel.readInt() == 0) null else parcel.readFloat(),
                optOutElements = if (parcel.readInt() == 0) null else ArrayList<MonitoredElementType>().apply {
                    repeat(parcel.readInt()) {
                        // valueOf throws if a written name matches no current constant.
                        add(MonitoredElementType.valueOf(parcel.readString()!!))
                    }
                },
                totalCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                categories = if (parcel.readInt() == 0) null else parcelableCreator<Categories>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProfileCompletion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCompletion> = Creator()
    }
}
