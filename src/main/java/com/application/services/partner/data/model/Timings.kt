/*
 * Holds a start and an end time string from the API and turns the span between them into display
 * text via CalendarUtils.formatDuration.
 */
package com.application.services.partner.data.model

import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.hour
import com.application.services.partner.utils.minute
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.parseDateOrNull
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar

data class Timings(
    @Expose @SerializedName("start") var startTime: String?,
    @Expose @SerializedName("end") var endTime: String?
) {
    /**
     * The caller's apiDateFormat must match the stored strings, since both are parsed with it
     * through parseDateOrNull.
     */
    fun formatDuration(apiDateFormat: SimpleDateFormat): String {
        val startTime = parseDateOrNull(this.startTime.nullToEmpty(), apiDateFormat)
        val endTime = parseDateOrNull(this.endTime.nullToEmpty(), apiDateFormat)
        // The length is end minus start in milliseconds, with a Calendar used so that the end can
        // be moved forward. For example, 22:00 to 00:00 on the same parsed date gives two hours
        // rather than a negative value.
        val duration = if (startTime != null && endTime != null) {
            Calendar.getInstance().apply {
                time = endTime
                // An end at midnight belongs to the following day
                if (hour == 0 && minute == 0) {
                    set(Calendar.DAY_OF_WEEK, get(Calendar.DAY_OF_WEEK) + 1)
                }
            }.timeInMillis - startTime.time
        } else {
            // If either string fails to parse, a duration of zero is formatted.
            0L
        }
        return CalendarUtils.formatDuration(duration)
    }
}
