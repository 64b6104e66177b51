/*
 * Models a device record that arrives as a JSON array in a response body and can be passed between
 * Android components as a Parcelable. JSON decoding uses the shared JsonHolder configuration, with
 * the two Date fields handled by DateSerializer. Parceling writes the fields in a fixed order that
 * createFromParcel must read back in exactly the same order.
 */
package com.zalmeto.epsintegration.services.elreRa.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.networking.core.ResponseDeserializer
import com.zalmeto.networking.models.DateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import json.JsonHolder
import java.util.Date

@Serializable
data class Device(
    val deviceName: String? = null,
    val deviceType: String? = null,
    val operatingSystem: String? = null,
    val browser: String? = null,
    @Serializable(with = DateSerializer::class) val codeValidatedDate: Date? = null,
    @Serializable(with = DateSerializer::class) val codeExpireDate: Date? = null,
    val ipAddress: String? = null,
    val activeTill: Int? = null,
    val deviceId: String? = null,
    val status: String? = null
) : Parcelable {

    /**
     * Decodes the whole body as a JSON array of devices, so a body holding a single object fails
     * to decode.
     */
    class Deserializer : ResponseDeserializer<List<Device>>{
        override fun deserialize(content: String): List<Device> =
            JsonHolder.json.decodeFromString(ListSerializer(Device.serializer()), content)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = object : Parcelable.Creator<Device> {
            // Reads the fields in writeToParcel's order; for activeTill a leading 0 yields null,
            // any other flag is followed by the value.
            override fun createFromParcel(parcel: Parcel) =
                Device(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Device?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceName)
        out.writeString(deviceType)
        out.writeString(operatingSystem)
        out.writeString(browser)
        // Dates go in as Java-serialized objects and come back through a cast to Date?.
        out.writeSerializable(codeValidatedDate)
        out.writeSerializable(codeExpireDate)
        out.writeString(ipAddress)
        // A flag precedes the value: activeTill = 30 writes 1 then 30, while null writes only 0
        // and no value int.
        if (activeTill == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(activeTill)
        }
        out.writeString(deviceId)
        out.writeString(status)
    }
}
