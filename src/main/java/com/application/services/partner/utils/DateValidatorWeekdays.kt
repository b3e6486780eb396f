package com.application.services.partner.utils

import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.TimeZone

/**
 * A date picker validator that accepts weekdays only: Saturdays and Sundays cannot be picked.
 */
@Parcelize
class DateValidatorWeekdays : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        // The picker hands over UTC midnight of the day shown.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY
    }
}
