/*
 * Carries two date format strings and two optional DateConfig values. It parcels them in field
 * order, with the configs written inline behind presence flags.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DatePickerPopupData(
    @SerializedName("InputDateFormat")
    val inputDateFormat: String? = null,
    @SerializedName("OutputDateFormat")
    val outputDateFormat: String? = null,
    @SerializedName("MaxDateConfig")
    val maxDateConfig: DateConfig? = null,
    @SerializedName("SelectedDateConfig")
    val selectedDateConfig: DateConfig? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the format fields need no flag of their own.
        parcel.writeString(inputDateFormat)
        parcel.writeString(outputDateFormat)
        if (maxDateConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // DateConfig writes its own three flagged ints here. An absent config costs one int,
            // while a config with all three values costs seven.
            maxDateConfig.writeToParcel(parcel, flags)
        }
        if (selectedDateConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedDateConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatePickerPopupData> {
        override fun createFromParcel(parcel: Parcel): DatePickerPopupData {
            return DatePickerPopupData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DateConfig.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DateConfig.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DatePickerPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
