package com.zomato.chatsdk.utils.helpers

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

/** Simple CalendarConstraints.DateValidator that only allows a selection from a date range. */
class DateRangeValidator(val minDate: Long, val maxDate: Long) :
    CalendarConstraints.DateValidator {

    /**
     * The two longs are read in the same order writeToParcel writes them: minDate, then maxDate.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    /** Return true if [date] falls on or after the min date and on or before the max date. */
    override fun isValid(date: Long): Boolean = minDate <= date && maxDate >= date

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(minDate)
        parcel.writeLong(maxDate)
    }

    companion object CREATOR : Parcelable.Creator<DateRangeValidator> {
        override fun createFromParcel(parcel: Parcel): DateRangeValidator {
            return DateRangeValidator(parcel)
        }

        override fun newArray(size: Int): Array<DateRangeValidator?> {
            return arrayOfNulls(size)
        }
    }
}
