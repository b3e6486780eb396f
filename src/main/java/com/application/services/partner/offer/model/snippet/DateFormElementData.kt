/*
 * Describes a date form element: labels, a start and end date, start times for the current day and
 * for later days, and an optional days-of-week picker. It is parsed from JSON and carried as a
 * Parcelable. Six strings are parcelled first, then the nested days-of-week data behind a presence
 * flag.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DateFormElementData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("start_date")
    @Expose
    val startDate: String?,
    @SerializedName("end_date")
    @Expose
    val endDate: String?,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: String?,
    @SerializedName("current_day_start_time")
    @Expose
    val currentDayStartTime: String?,
    @SerializedName("future_day_start_time")
    @Expose
    val futureDayStartTime: String?,
    @SerializedName("days_of_week")
    @Expose val daysOfWeek: DaysOfWeekData?
) : Parcelable {
    /**
     * The last value reads the flag that writeToParcel writes last: 0 means there is no
     * days-of-week data, and any other value means its fields follow directly in the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DaysOfWeekData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(startDate)
            writeString(endDate)
            writeString(bottomText)
            writeString(currentDayStartTime)
            writeString(futureDayStartTime)
            // The nested object is written inline rather than with writeParcelable, so no class
            // name is stored, and the reader must call DaysOfWeekData's creator directly.
            daysOfWeek.let {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateFormElementData> {
        override fun createFromParcel(parcel: Parcel): DateFormElementData {
            return DateFormElementData(parcel)
        }

        override fun newArray(size: Int): Array<DateFormElementData?> {
            return arrayOfNulls(size)
        }
    }
}
