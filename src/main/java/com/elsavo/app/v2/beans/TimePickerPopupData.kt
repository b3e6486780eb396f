/*
 * Carries the heading, subheading and primary CTA of a time picker popup, parsed by Gson and
 * copied through a Parcel in the fixed order heading, subheading, CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class TimePickerPopupData(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("PrimaryCTA") val primaryCTA: CTA? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TimePickerPopupData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // The CTA is written with its class name, which readParcelable in the constructor uses
        // with this class's loader to rebuild it. A null CTA reads back as null.
        parcel.writeParcelable(primaryCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimePickerPopupData> {
        override fun createFromParcel(parcel: Parcel): TimePickerPopupData {
            return TimePickerPopupData(parcel)
        }

        override fun newArray(size: Int): Array<TimePickerPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
