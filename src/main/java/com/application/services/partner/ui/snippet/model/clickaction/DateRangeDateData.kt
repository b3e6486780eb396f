/*
 * Holds one date entry of a date-range picker, read from JSON by Gson and passed between Android
 * components as a Parcelable. Parcel writing and reading use the same four strings in the same
 * order. The user's pick lives in the mutable userSelectedValue, which the date property reads and
 * writes.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DateRangeDateData(
    @SerializedName("key")
    @Expose
    val key: String? = null,

    @SerializedName("default_value")
    @Expose
    val defaultValue: String? = null,

    @SerializedName("default_text")
    @Expose
    private val defaultText: String? = null,

    var userSelectedValue: String? = null
) : Parcelable {

    /**
     * The order key, defaultValue, defaultText, userSelectedValue must match the order of the
     * reads in createFromParcel, since parcel values are read by position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(defaultValue)
        parcel.writeString(defaultText)
        parcel.writeString(userSelectedValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The picked date, under the name the filter sheet writes it by (= userSelectedValue). */
    var date: String?
        get() = userSelectedValue
        set(value) { userSelectedValue = value }

    /**
     * Each readString fills the constructor argument at the same position, so date comes back
     * through userSelectedValue.
     */
    companion object CREATOR : Parcelable.Creator<DateRangeDateData> {
        override fun createFromParcel(parcel: Parcel): DateRangeDateData {
            return DateRangeDateData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DateRangeDateData?> {
            return arrayOfNulls(size)
        }
    }
}
