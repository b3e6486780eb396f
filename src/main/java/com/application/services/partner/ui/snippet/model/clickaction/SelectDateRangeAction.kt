/*
 * Holds the limits for choosing a date range: minimum and maximum date strings, optional start and
 * end dates as DateRangeDateData, and optional minimum and maximum intervals. Gson fills the
 * properties from JSON. The parcel format is two strings followed by four flagged values. The
 * nested DateRangeDateData objects are written inline through their own writeToParcel and read
 * through their CREATOR, so that class's format must stay in step with this one.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectDateRangeAction(
        @SerializedName("min_date")
        @Expose
        val minDate: String? = null,
        @SerializedName("max_date")
        @Expose
        val maxDate: String? = null,
        @SerializedName("start_date")
        @Expose
        val startDate: DateRangeDateData? = null,
        @SerializedName("end_date")
        @Expose
        val endDate: DateRangeDateData? = null,
        @SerializedName("min_interval")
        @Expose
        val minInterval: Int? = null,
        @SerializedName("max_interval")
        @Expose
        val maxInterval: Int? = null
): Parcelable {

    /**
     * The read order in createFromParcel has to match this order exactly: minDate, maxDate,
     * startDate, endDate, minInterval, maxInterval.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minDate)
        parcel.writeString(maxDate)
        // nullable values are written as a presence flag followed by the value
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline with no length prefix, so its reader must
            // consume exactly what it wrote, or every later read shifts.
            startDate.writeToParcel(parcel, flags)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            endDate.writeToParcel(parcel, flags)
        }
        if (minInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minInterval)
        }
        if (maxInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxInterval)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectDateRangeAction> {
        override fun createFromParcel(parcel: Parcel): SelectDateRangeAction {
            // Each flag is read just before its value. For example, a null minInterval and a
            // maxInterval of 30 are written as 0 then 1,30, and come back as null and 30.
            return SelectDateRangeAction(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DateRangeDateData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DateRangeDateData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<SelectDateRangeAction?> {
            return arrayOfNulls(size)
        }
    }
}
