/*
 * Formats dates, clock times and durations for display, parses server date strings, and offers
 * small Calendar helpers. Most parsers turn a failure into a fallback value (the input, "" or
 * null) instead of throwing, though reformatDate catches only ParseException. Duration and
 * elapsed-time text comes from string and plural resources read through AppContextHolder.mContext,
 * so that context must be set before those functions run. The time reformatters chain
 * reformatTime24h to reformatTimeWithFormat to reformatDate, and the CalendarUtils object mostly
 * forwards to the top-level functions under extra names.
 */
package com.application.services.partner.utils

import android.text.format.DateUtils
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Parses with the pattern AppUtils2.getDateFormat(null) returns and renders it as "dd MMM" in the
 * device locale; on any exception it returns the input unchanged.
 */
fun formatDayMonth(date: String): String {
    return try {
        val dateTime = AppUtils2.getDateFormat(null).parse(date)
        val format = SimpleDateFormat("dd MMM", Locale.getDefault())
        format.format(dateTime)
    } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
        date
    }
}


fun formatElapsed(timeInMillis: Long): String {
    // The device clock plus the server offset gives server time, and abs makes past and future
    // stamps read the same.
    val currentServerTime = System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs
    val differenceInMills = abs(currentServerTime - timeInMillis)

    val hours = TimeUnit.MILLISECONDS.toHours(differenceInMills)
    // The remainder after whole hours keeps minutes in 0 to 59; for example, 5,580,000 ms gives 1
    // hour, then 1,980,000 ms left gives 33 minutes.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMills % (1000 * 60 * 60))
    val elapsedTimeBuilder = StringBuilder()

    if (hours > 0) {
        elapsedTimeBuilder.append(
            AppContextHolder.mContext.resources
                .getQuantityString(R.plurals.hours_count, hours.toInt(), hours),
        )
    }
    if (minutes > 0) {
        if (hours > 0) {
            elapsedTimeBuilder.append(" ")
        }
        elapsedTimeBuilder.append(
            AppContextHolder.mContext.resources.getQuantityString(
                R.plurals.minutes_count, minutes.toInt(), minutes,
            ),
        )
    }
    // A difference under one minute yields an empty string, because both parts are skipped.
    return elapsedTimeBuilder.toString()
}

fun formatTimeDate(millis: Long): String {
    val dateFormat = SimpleDateFormat("h:mm a | dd MMM", Locale.getDefault())
    // Calendar.getInstance uses the device time zone, so the same millis can show a different day
    // on another device.
    val calendar = Calendar.getInstance().apply { timeInMillis = millis }
    return dateFormat.format(calendar.time)
}

/**
 * Picks only the largest whole unit and truncates the rest, e.g. 5,400,000 ms gives 1 hour and
 * 90,000 ms gives 1 minute.
 */
fun formatDurationUnit(milliseconds: Long): String {
    val resources = AppContextHolder.mContext.resources
    return when {
        milliseconds >= 60 * 60 * 1000 -> {
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
            val fullString = resources.getString(R.string.hours, hours)
            // When the count is exactly 1, the last character of the formatted string is removed;
            // the same rule applies in each branch below.
            if (hours == 1L) fullString.dropLast(1) else fullString
        }
        milliseconds >= 60 * 1000 -> {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
            val fullString = resources.getString(R.string.minutes, minutes)
            if (minutes == 1L) fullString.dropLast(1) else fullString
        }
        else -> {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
            val fullString = resources.getString(R.string.seconds, seconds)
            if (seconds == 1L) fullString.dropLast(1) else fullString
        }
    }
}

/**
 * Splits into hours, minutes left over and seconds left over, skipping zero parts and joining with
 * single spaces; 3,725,000 ms gives 1 hour, 2 minutes, 5 seconds, and values under one second give
 * "".
 */
fun formatDuration(milliseconds: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds % (60 * 60 * 1000))
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds % (60 * 1000))

    val formattedDuration = StringBuilder()
    val resources = AppContextHolder.mContext.resources

    if (hours > 0) {
        val hoursString = resources.getString(R.string.hours, hours)
        formattedDuration.append(if (hours == 1L) hoursString.dropLast(1) else hoursString)
    }
    if (minutes > 0) {
        if (hours > 0) formattedDuration.append(" ")
        val minutesString = resources.getString(R.string.minutes, minutes)
        formattedDuration.append(if (minutes == 1L) minutesString.dropLast(1) else minutesString)
    }
    if (seconds > 0) {
        // A space goes in only if an hour or minute part was already appended, so the text never
        // starts with a space.
        if (hours > 0 || minutes > 0) formattedDuration.append(" ")
        val secondsString = resources.getString(R.string.seconds, seconds)
        formattedDuration.append(if (seconds == 1L) secondsString.dropLast(1) else secondsString)
    }

    return formattedDuration.toString()
}

fun reformatDate(
    requiredFormat: SimpleDateFormat,
    inputDate: String?,
    currentDateFormat: SimpleDateFormat,
): String {
    // Null or empty input returns "" without parsing.
    if (inputDate.isNullOrEmpty()) return ""
    return try {
        // Only ParseException is caught; on it the input comes back unchanged, and any other
        // exception reaches the caller.
        requiredFormat.format(currentDateFormat.parse(inputDate))
    } catch (e: ParseException) {
        inputDate
    }
}

fun reformatDefaultDateTime(requiredFormat: SimpleDateFormat, inputDate: String?): String {
    // The fixed machine format is parsed with TimeConstants.ENGLISH_LOCALE instead of the device
    // locale.
    val defaultDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", TimeConstants.ENGLISH_LOCALE)
    return reformatDate(requiredFormat, inputDate, defaultDateFormat)
}

fun reformatTimeWithFormat(time: String?, inputDateFormat: SimpleDateFormat): String {
    if (time.isNullOrEmpty()) return ""
    val requiredFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
    return reformatDate(requiredFormat, time, inputDateFormat)
}

/**
 * Turns a 24-hour "HH:mm" such as "14:05" into "h:mm a", for example "2:05 PM" in an English
 * locale; both formats use the default zone, so the time is not shifted.
 */
fun reformatTime24h(time: String?): String {
    val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    return reformatTimeWithFormat(time, inputFormat)
}

/**
 * The format is built on the first read of value and then reused.
 */
val lazyDateFormat: Lazy<SimpleDateFormat> = lazy {
    SimpleDateFormat("hh:mm a | dd MMM", Locale.getDefault())
}

var Calendar.minute: Int
    get() = get(Calendar.MINUTE)
    set(value) = set(Calendar.MINUTE, value)

/**
 * HOUR_OF_DAY, so values run 0 to 23 rather than the 12-hour HOUR field.
 */
var Calendar.hour: Int
    get() = get(Calendar.HOUR_OF_DAY)
    set(value) = set(Calendar.HOUR_OF_DAY, value)

/**
 * Minutes since midnight in the device zone, e.g. 14:30 gives 14 × 60 + 30 = 870.
 */
fun Date.getMinutesOfDay(): Long {
    val calendar = Calendar.getInstance().apply {
        time = this@getMinutesOfDay
    }
    val hours = calendar.hour
    val minutes = calendar.minute

    return TimeUnit.HOURS.toMinutes(hours.toLong()) + minutes
}

/**
 * True when this time plus hours is strictly before endCalendar; a start of 10:00 with 4 hours is
 * true for an end of 15:00 and false for 14:00.
 */
fun Calendar.isWithinHours(endCalendar: Calendar, hours: Int): Boolean {
    // The clone keeps the receiver from being moved by add.
    val timeLater = clone() as Calendar
    timeLater.add(Calendar.HOUR_OF_DAY, hours)
    return timeLater.time.before(endCalendar.time)
}

fun getFourHoursFromNow(): Date {
    val cal = Calendar.getInstance()
    cal.add(Calendar.HOUR_OF_DAY, 4)
    return cal.time
}

/**
 * A single shared parser for UTC stamps with a literal Z; setting its zone to UTC makes the parsed
 * Date the right instant.
 */
private val utcIsoFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

/**
 * Parses as UTC and then formats in the device zone, so 09:00Z reads "11:00 AM" on a device at
 * UTC+2; null or unparseable input goes to the catch and gives "".
 */
fun formatTime12h(utcString: String?): String {
    return try {
        val date = utcIsoFormat.parse(utcString)
        date?.let {
            SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
        } ?: ""
    } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
        ""
    }
}

/**
 * Epoch milliseconds of the UTC stamp; both catch branches return null, so callers must handle
 * null.
 */
fun parseToMillis(utcString: String?): Long? {
    return try {
        val date = utcIsoFormat.parse(utcString)
        date?.time
    } catch (e: ParseException) {
        l0.J("DateTimeUtils", "Error occured", e)
        null
    } catch (e: Exception) {
        l0.J("DateTimeUtils", "Error occured", e)
        null
    }
}

fun isTomorrow(d: Date): Boolean {
    // Moves the date back by 24 hours and asks whether that instant is today.
    return DateUtils.isToday(d.time - 24 * 60 * 60 * 1000L)
}

/**
 * Reads and writes the hour and minute of a Calendar, called as CalendarUtils.x(...). Hours are of
 * the 24-hour day; a null calendar reads as 0 and is left alone when written.
 */
object CalendarUtils {

    fun hourOf(calendar: Calendar?): Int = calendar?.get(Calendar.HOUR_OF_DAY) ?: 0

    fun getHour(calendar: Calendar?): Int = hourOf(calendar)

    fun getHourOfDay(calendar: Calendar?): Int = hourOf(calendar)

    fun minuteOf(calendar: Calendar?): Int = calendar?.get(Calendar.MINUTE) ?: 0

    fun getMinute(calendar: Calendar?): Int = minuteOf(calendar)

    fun setHour(hour: Int, calendar: Calendar?) {
        calendar?.set(Calendar.HOUR_OF_DAY, hour)
    }

    fun setHourOfDay(hour: Int, calendar: Calendar?) = setHour(hour, calendar)

    fun setMinute(minute: Int, calendar: Calendar?) {
        calendar?.set(Calendar.MINUTE, minute)
    }

    /**
     * The fully qualified name is needed because an unqualified call inside this object would
     * resolve to this member and call itself.
     */
    fun formatDuration(milliseconds: Long): String =
        com.application.services.partner.utils.formatDuration(milliseconds)

    fun formatElapsed(timeInMillis: Long): String =
        com.application.services.partner.utils.formatElapsed(timeInMillis)

    fun parseToMillis(utcString: String?): Long? =
        com.application.services.partner.utils.parseToMillis(utcString)

    /** Same as [parseToMillis]. */
    fun parse(utcString: String?): Long? = parseToMillis(utcString)

    /** The time of day of millis in the device time zone, as "h:mm a". */
    fun formatTime(millis: Long): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(millis))

    /** A "HH:mm" time as "h:mm a"; "" for null or empty. */
    fun formatTime(time: String?): String = reformatTime24h(time)

    /** A "yyyy-MM-dd HH:mm:ss" date time in requiredFormat. */
    fun formatTime(requiredFormat: SimpleDateFormat, inputDate: String?): String =
        reformatDefaultDateTime(requiredFormat, inputDate)

    /**
     * Parses inputDate with currentDateFormat and renders it in requiredFormat, with the same null
     * and ParseException rules as reformatDate.
     */
    fun formatTime(requiredFormat: SimpleDateFormat, inputDate: String?, currentDateFormat: SimpleDateFormat): String =
        reformatDate(requiredFormat, inputDate, currentDateFormat)

    /** A "yyyy-MM-dd HH:mm:ss" date time in requiredFormat. */
    fun formatDate(requiredFormat: SimpleDateFormat, inputDate: String?): String =
        reformatDefaultDateTime(requiredFormat, inputDate)

    fun formatDate(requiredFormat: SimpleDateFormat, inputDate: String?, currentDateFormat: SimpleDateFormat): String =
        reformatDate(requiredFormat, inputDate, currentDateFormat)

    /** A UTC "yyyy-MM-dd'T'HH:mm:ss'Z'" time as "h:mm a". */
    fun getFormattedTime(utcString: String?): String = formatTime12h(utcString)

    /**
     * Goes through this object's formatDuration to the top-level one.
     */
    fun formatMillis(milliseconds: Long): String = formatDuration(milliseconds)

    /**
     * Moves the date forward by 24 hours and asks whether that instant is today.
     */
    fun isYesterday(date: Date): Boolean = DateUtils.isToday(date.time + 24 * 60 * 60 * 1000L)

    fun getFourHoursFromNow(): Date = com.application.services.partner.utils.getFourHoursFromNow()

    fun currentDate(): Date = Date()

    fun getCurrentDate(): Date = Date()

    /** Whether both calendars fall on the same day of the same year. */
    fun isSameDay(first: Calendar, second: Calendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    fun isSameDate(first: Calendar, second: Calendar): Boolean = isSameDay(first, second)
}
