/*
 * Formats epoch-millisecond timestamps and durations into display strings for chat messages and
 * media. The date-based helpers compare a timestamp with local midnight from startOfDayMillis.
 * They pick a bare time, a today or yesterday resource label, or a full date, and always use
 * English patterns. The clock helpers split a millisecond duration into hours, minutes and
 * seconds. The Long receivers at the end only forward to them.
 */
package com.zomato.chatsdk.chatuikit.helpers

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

fun Long.formatTime(): String {
    val sdf = SimpleDateFormat("h:mm a", Locale.ENGLISH)
    return sdf.format(Date(this))
}

/**
 * Top-level values are read when this file's class is first loaded, so ChatUiKitAccessor must
 * already hold a context before any function here is first called, and both labels stay fixed
 * after that.
 */
@JvmField
val todayLabel: String = ChatUiKitAccessor.getContext().getString(R.string.chat_sdk_today)

@JvmField
val yesterdayLabel: String = ChatUiKitAccessor.getContext().getString(R.string.chat_sdk_yesterday)

/**
 * Zeroes the time fields in the device's default time zone, which gives local midnight of the
 * given date.
 */
fun startOfDayMillis(date: Date): Long {
    val cal = Calendar.getInstance()
    cal.time = date
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.timeInMillis
}

fun Long.formatDateLabel(): String {
    val todayStart = startOfDayMillis(Date())
    val dayInMillis = 24 * 60 * 60 * 1000

    return when {
        // A fixed 24-hour window starting at local midnight counts as today, and the 24 hours
        // before it count as yesterday.
        this >= todayStart && this < todayStart + dayInMillis -> {
            todayLabel
        }
        this >= todayStart - dayInMillis && this < todayStart -> {
            yesterdayLabel
        }
        else -> {
            // Anything older than yesterday, and any timestamp after today, falls through to the
            // day, full month name and four-digit year.
            val sdf = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
            sdf.format(Date(this))
        }
    }
}

fun Long.formatTimeOrDate(): String {
    val todayStart = startOfDayMillis(Date())
    val dayInMillis: Long = 24 * 60 * 60 * 1000
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    return when {
        this >= todayStart && this < todayStart + dayInMillis -> {
            SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Date(this))
        }

        this >= todayStart - dayInMillis && this < todayStart -> {
            // %S upper-cases the formatted time that follows the yesterday label.
            String.format(
                "%s %S",
                yesterdayLabel,
                SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Date(this))
            )
        }

        else -> {
            val calendar = Calendar.getInstance()
            calendar.time = Date(this)
            // The year is left out only when the timestamp falls in the current calendar year.
            val sdf =
                if (calendar.get(Calendar.YEAR) == currentYear)
                    SimpleDateFormat("d MMM h:mm a", Locale.ENGLISH)
                else
                    SimpleDateFormat("d MMM yy h:mm a", Locale.ENGLISH)
            sdf.format(Date(this))
        }
    }
}

fun formatSecondsClock(positionMs: Long?): String {
    val total = positionMs ?: return "00:00"
    if (total <= 0L) return "00:00"
    // Truncates toward zero, so 1999 ms shows "00:01". An hour or more adds an hours field, so
    // 3,661,000 ms gives "01:01:01".
    val totalSec = (total / 1000.0).toLong()
    val h = totalSec / 3600
    val m = (totalSec / 60 % 60)
    val s = (totalSec % 60)
    return if (h > 0) String.format("%02d:%02d:%02d", h.toInt(), m.toInt(), s.toInt())
    else String.format("%02d:%02d", m.toInt(), s.toInt())
}

fun formatElapsedClock(elapsedMs: Long?): String {
    val ms = elapsedMs ?: return "00:00"
    if (ms <= 0L) return "00:00"
    // Rounds to the nearest second with halves going up, so 1500 ms gives "00:02" where
    // formatSecondsClock shows "00:01".
    val totalSec = (ms / 1000.0).roundToLong()
    val h = totalSec / 3600
    val m = (totalSec / 60) % 60
    val s = totalSec % 60
    return if (h > 0) String.format("%02d:%02d:%02d", h.toInt(), m.toInt(), s.toInt())
    else String.format("%02d:%02d", m.toInt(), s.toInt())
}

fun formatTimecodeMillis(millis: Long?): String {
    // Null, zero and negative inputs all give "00:00", without the hours and milliseconds fields
    // used otherwise.
    if (millis == null || millis <= 0) return "00:00"
    val t = millis / 1000.0
    // Hours are not wrapped, and 3,723,456 ms gives "01:02:03:456".
    val hours = (t / 3600).toInt()
    val minutes = ((t / 60) % 60).toInt()
    val seconds = (t % 60).toInt()
    val milliSeconds = (millis % 1000).toInt()
    return String.format("%02d:%02d:%02d:%03d", hours, minutes, seconds, milliSeconds)
}

/**
 * The pattern is applied with English month and AM/PM names in the default time zone.
 */
fun Long.formatDate(pattern: String): String {
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(Date(this))
}

/**
 * The same as [formatTimecodeMillis], called on the duration.
 */
@JvmName("formatTimecodeMillisOf")
fun Long.formatTimecodeMillis(): String = formatTimecodeMillis(this)

/**
 * The same as [formatSecondsClock], called on the position.
 */
@JvmName("formatSecondsClockOf")
fun Long?.formatSecondsClock(): String = formatSecondsClock(this)

/**
 * The same as [formatElapsedClock], called on the elapsed time.
 */
@JvmName("formatElapsedClockOf")
fun Long?.formatElapsedClock(): String = formatElapsedClock(this)
