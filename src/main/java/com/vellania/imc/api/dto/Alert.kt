/*
 * Holds one alert notification parsed from JSON by Gson field names, and carries it between
 * Android components as a Parcelable. The private parcel constructor and writeToParcel must handle
 * fields in the same order, since the parcel stores no field names. The two date getters re-parse
 * dateTimeRawString on every call, and notifyAnalyticsService reports the viewed alert's fields.
 */
package com.vellania.imc.api.dto

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Alert : Parcelable {

    @SerializedName("alerts")
    private var alerts: List<Any> = ArrayList()

    /**
     * Captured once when the object is built; only the input parser in dateTimeFormatted uses it.
     */
    private val defaultLocale: Locale = Locale.getDefault()

    @SerializedName("contentUrl")
    lateinit var contentUrl: String

    @SerializedName("dateTime")
    lateinit var dateTimeRawString: String

    @SerializedName("deleteUrl")
    lateinit var deleteUrl: String

    @SerializedName("isUnread")
    private var isUnread = false

    @SerializedName("isDeletable")
    private var isDeletable = false

    @SerializedName("markAsReadUrl")
    lateinit var markAsReadUrl: String

    @SerializedName("notificationId")
    lateinit var notificationId: String
        private set

    @SerializedName("notificationType")
    lateinit var notificationType: String

    @SerializedName("provider")
    lateinit var provider: String

    @SerializedName("serviceName")
    lateinit var serviceName: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("mapContentUrl")
    lateinit var mapContentUrl: String

    /**
     * Local selection state with no JSON name; it is still written to and read from the parcel, as
     * the last field.
     */
    private var isSelectedForDelete: Boolean = false

    /**
     * Delegates to the no-arg constructor first, so alerts and defaultLocale are initialised
     * before any reads. Each read matches a write in writeToParcel, in the same order. A null
     * string read comes back as the text "null" because of toString().
     */
    private constructor(parcel: Parcel) : this() {
        parcel.readList(alerts, Any::class.java.classLoader)
        contentUrl = parcel.readString().toString()
        dateTimeRawString = parcel.readString().toString()
        deleteUrl = parcel.readString().toString()
        // Booleans travel as one byte, and any non-zero byte reads as true.
        isUnread = parcel.readByte().toInt() != 0
        isDeletable = parcel.readByte().toInt() != 0
        markAsReadUrl = parcel.readString().toString()
        notificationId = parcel.readString().toString()
        notificationType = parcel.readString().toString()
        provider = parcel.readString().toString()
        serviceName = parcel.readString().toString()
        title = parcel.readString().toString()
        type = parcel.readString().toString()
        mapContentUrl = parcel.readString().toString()
        isSelectedForDelete = parcel.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isDeletable(): Boolean {
        return isDeletable
    }

    fun isSelectedForDelete(): Boolean {
        return isSelectedForDelete
    }

    fun isUnread(): Boolean {
        return isUnread
    }

    /**
     * Parses only the leading yyyy-MM-dd part of the raw value, and any text after it is ignored.
     * On a ParseException it logs the trace and returns null.
     */
    @get:SuppressLint("SimpleDateFormat")
    val dateTime: Date?
        get() {
            var date: Date? = null
            try {
                date = SimpleDateFormat("yyyy-MM-dd").parse(dateTimeRawString)
            } catch (ex: ParseException) {
                Logger.log(ex.stackTraceToString())
            }

            return date
        }

    /**
     * Reformats the raw yyyy-MM-dd value as MM/dd/yyyy. If parsing fails or yields no date, the
     * raw string is returned unchanged, so the result is never null.
     */
    @get:SuppressLint("SimpleDateFormat")
    val dateTimeFormatted: String
        get() {
            var outputDate: String? = null
            try {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", defaultLocale)
                val date = inputDateFormat.parse(dateTimeRawString)

                val outputDateFormat = SimpleDateFormat("MM/dd/yyyy")
                if (date != null) {
                    outputDate = outputDateFormat.format(date)
                }

                if (outputDate == null) {
                    outputDate = dateTimeRawString
                }
            } catch (ex: ParseException) {
                Logger.log(ex.stackTraceToString())
                outputDate = dateTimeRawString
            }

            return outputDate!!
        }

    /**
     * Sends the service, type, title, notification id and the unread flag as "true" or "false" to
     * AnalyticsTracker. Each lateinit field it reads must already be set.
     */
    fun notifyAnalyticsService() {
        val attributes = mapOf(
            "Service" to serviceName,
            "Type" to type,
            "Title" to title,
            "Unread" to isUnread.toString(),
            "Notification_ID" to notificationId
        )
        AnalyticsTracker.reportMessageViewed(attributes)
    }

    fun setDeletable(deletable: Boolean) {
        isDeletable = deletable
    }

    /**
     * Same effect as setUnread; both write isUnread.
     */
    fun setIsUnread(unread: Boolean) {
        isUnread = unread
    }

    fun setSelectedForDelete(selectedForDelete: Boolean) {
        isSelectedForDelete = selectedForDelete
    }

    fun setUnread(unread: Boolean) {
        isUnread = unread
    }

    /**
     * Reads three lateinit fields, so it throws if any of them was never set.
     */
    override fun toString(): String {
        return "Alert{" +
                "notificationId='" + notificationId + '\''.toString() +
                ", title='" + title + '\''.toString() +
                ", type='" + type + '\''.toString() +
                '}'.toString()
    }

    /**
     * Writes every field in the order the parcel constructor reads them, so adding a field means
     * changing both. Every lateinit String must be set first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(alerts)
        dest.writeString(contentUrl)
        dest.writeString(dateTimeRawString)
        dest.writeString(deleteUrl)
        dest.writeByte(if (isUnread) 1.toByte() else 0.toByte())
        dest.writeByte(if (isDeletable) 1.toByte() else 0.toByte())
        dest.writeString(markAsReadUrl)
        dest.writeString(notificationId)
        dest.writeString(notificationType)
        dest.writeString(provider)
        dest.writeString(serviceName)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(mapContentUrl)
        dest.writeByte(if (isSelectedForDelete) 1.toByte() else 0.toByte())
    }

    constructor() {
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the static CREATOR field.
     * createFromParcel rebuilds an Alert through the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            return Alert(parcel)
        }

        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }

}
