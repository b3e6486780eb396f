package com.application.services.partner.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.TimeZone

/** A CalendarConstraints.DateValidator that allows today and the days after it; past days cannot be picked. */
class FutureDateValidator() : CalendarConstraints.DateValidator {

    constructor(parcel: Parcel) : this()

    /** The picker passes each day as UTC midnight, so today is compared as UTC midnight too. */
    override fun isValid(date: Long): Boolean {
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return date >= today.timeInMillis
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<FutureDateValidator> {
        override fun createFromParcel(parcel: Parcel): FutureDateValidator = FutureDateValidator(parcel)

        override fun newArray(size: Int): Array<FutureDateValidator?> = arrayOfNulls(size)
    }
}
