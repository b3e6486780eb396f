package com.application.services.partner.utils

/** Durations and server timestamps as the order screens show and compare them (see CalendarUtils). */
object TimeUnitText {
    /** A duration as its hour, minute and second parts, e.g. 900000 ms as "15 mins". */
    fun format(milliseconds: Long): String = CalendarUtils.formatDuration(milliseconds)

    /** A server UTC time as epoch millis; null when missing or unparsable. */
    fun parseMillis(utcString: String?): Long? = CalendarUtils.parse(utcString)
}
