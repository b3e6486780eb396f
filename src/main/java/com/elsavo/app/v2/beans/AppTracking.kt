/*
 * Describes the app and device behind a tracking event: app type and version, OS version, device
 * name and event type, each serialized under its snake_case JSON key. All five fields default to
 * null, so callers may set only some, and the fields round-trip through a Parcel as five strings
 * in declared order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppTracking(
    @SerializedName("app_type")
    val appType: String? = null,
    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("os_version")
    val osVersion: String? = null,
    @SerializedName("device_name")
    val deviceName: String? = null,
    @SerializedName("event_type")
    val eventType: String? = null
) : Parcelable {
    /**
     * Null strings survive the round trip, since writeString records null and readString returns
     * it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(appType)
            writeString(appVersion)
            writeString(osVersion)
            writeString(deviceName)
            writeString(eventType)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppTracking> {
        override fun createFromParcel(parcel: Parcel): AppTracking = AppTracking(parcel)
        override fun newArray(size: Int): Array<AppTracking?> = arrayOfNulls(size)
    }
}
