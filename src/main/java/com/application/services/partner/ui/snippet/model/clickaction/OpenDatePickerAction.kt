/*
 * Describes a date picker request. Gson reads the minimum, maximum and default dates as strings,
 * while selectedDate is a mutable Long that defaults to null and has no Gson annotations.
 * Parceling writes the three strings and then the selected date behind a presence flag. equals and
 * hashCode include selectedDate, so assigning it changes the hash.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OpenDatePickerAction(@SerializedName("min_date") @Expose val minDate: String?,
                           @SerializedName("max_date") @Expose val maxDate: String?,
                           @SerializedName("default_date") @Expose val defaultDate: String?,
                           var selectedDate: Long? = null) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the three date strings, then a flag, then the long
     * only when the flag is not 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minDate)
        parcel.writeString(maxDate)
        parcel.writeString(defaultDate)
        // The selected date is preceded by a presence flag (0 = null, 1 = present).
        val selectedDate = selectedDate
        if (selectedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(selectedDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all four properties by value, selectedDate included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDatePickerAction) return false

        if (minDate != other.minDate) return false
        if (maxDate != other.maxDate) return false
        if (defaultDate != other.defaultDate) return false
        return selectedDate == other.selectedDate
    }

    override fun hashCode(): Int {
        var result = minDate?.hashCode() ?: 0
        result = 31 * result + (maxDate?.hashCode() ?: 0)
        result = 31 * result + (defaultDate?.hashCode() ?: 0)
        result = 31 * result + (selectedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenDatePickerAction(minDate=$minDate, maxDate=$maxDate, defaultDate=$defaultDate, selectedDate=$selectedDate)"
    }

    /**
     * The companion's name CREATOR becomes the static field Android uses to rebuild instances from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OpenDatePickerAction> {
        override fun createFromParcel(parcel: Parcel): OpenDatePickerAction {
            return OpenDatePickerAction(parcel)
        }

        override fun newArray(size: Int): Array<OpenDatePickerAction?> {
            return arrayOfNulls(size)
        }
    }
}
