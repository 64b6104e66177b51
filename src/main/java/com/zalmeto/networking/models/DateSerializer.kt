/*
 * Converts Date to and from strings. It writes whole-second timestamps with a numeric zone offset
 * and reads three forms in order: that format, then one with fractional seconds, then epoch
 * milliseconds.
 */
package com.zalmeto.networking.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateSerializer : KSerializer<Date> {
    private val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    private val fractionalDf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSZ", Locale.US)
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        val str = decoder.decodeString()
        // SimpleDateFormat keeps mutable state, so both shared formatters are used only under a
        // lock on this object.
        return synchronized(this) { try {
            df.parse(str)!!
        } catch (e: ParseException) {
            try {
                // Fraction digits are padded or cut to three, so ".5" becomes ".500" and ".123456"
                // becomes ".123".
                fractionalDf.parse(str.replace(Regex("\\.(\\d+)")) { "." + (it.groupValues[1] + "000").take(3) })!!
            } catch (ex: ParseException) {
                // A string that is not a number throws NumberFormatException here.
                Date(str.toLong())
            }
        } }
    }

    override fun serialize(encoder: Encoder, obj: Date) {
        val formattedString = synchronized(this) { df.format(obj) }
        encoder.encodeString(formattedString)
    }
}
