package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class EditTimeActionUtils {

    /**
     * Validates a single time slot (start/end) and checks if it overlaps with other slots.
     *
     * @param index The index of the slot being edited.
     * @param startTime The new start time (can be null).
     * @param endTime The new end time (can be null).
     * @param currentState The current state of the screen.
     * @return A Pair containing the validation error message (String?) and the timings overlapping status (Boolean).
     */
    suspend fun validateSlot(
        index: Int,
        startTime: Calendar?,
        endTime: Calendar?,
        currentState: EditTimeState
    ): Pair<String?, Boolean> {
        // 1. Individual Slot Validation (In‑line checks)
        val validationError = if (startTime != null && endTime != null) {
            // The first failing check wins, so minute-step errors take priority over ordering
            // errors.
            when {
                // Check Start Time minutes (multiple of 15)
                CalendarUtils.minuteOf(startTime) % 15 != 0 ->
                    AppContextHolder.mContext.resources.getString(R.string.error_text_stepper_timings_start_time)
                // Check End Time minutes (multiple of 15)
                CalendarUtils.minuteOf(endTime) % 15 != 0 ->
                    AppContextHolder.mContext.resources.getString(R.string.error_text_stepper_timings_end_time)
                // Check start/end time equality
                compareTimes(startTime, endTime) == 0 &&
                        !(CalendarUtils.hourOf(endTime) == 0 && CalendarUtils.minuteOf(endTime) == 0) ->
                    AppContextHolder.mContext.resources.getString(R.string.start_time_equal_to_end_time_warning)
                // Check start time > end time (an end time of midnight is allowed)
                compareTimes(startTime, endTime) > 0 &&
                        !isMidnight(endTime) -> {
                    // An end before the start with an hour below 12 reads as a slot crossing
                    // midnight, which gets its own message; e.g. 22:00 to 02:00.
                    if (CalendarUtils.hourOf(endTime) < 12) {
                        AppContextHolder.mContext.resources.getString(R.string.slot_post_midnight_error_test)
                    } else {
                        AppContextHolder.mContext.resources.getString(R.string.start_time_greater_than_end_time_warning)
                    }
                }
                else -> null
            }
        } else null

        // 2. Timings Overlapping Check
        val timeSlots = currentState.timeSlots.map {
            Pair(it.startTime, it.endTime)
        }.toMutableList()
        // The edited slot is checked with its new times in place, while the other slots keep their
        // stored times; index must be within timeSlots or this throws.
        timeSlots[index] = Pair(startTime, endTime)

        // Run the overlap check on the Default dispatcher only if there is no basic validation error.
        val isTimingsOverlapping = if (validationError != null) false else withContext(Dispatchers.Default) {
            areTimingsOverlapping(timeSlots, this@EditTimeActionUtils)
        }

        return Pair(validationError, isTimingsOverlapping)
    }

    /**
     * Determines whether the overall "Save" button should be enabled.
     *
     * @param originalSlots The initial list of time slots at the start of editing.
     * @param currentSlots The current list of time slots displayed in the UI.
     * @return `true` if the changes are valid and can be saved, `false` otherwise.
     */
    suspend fun isSaveEnabled(
        originalSlots: List<DaySlotData>,
        currentSlots: List<DaySlotData>
    ): Boolean {
        // First check: If the time slots are identical to the original, disable save.
        val timeSlotsSame = withContext(Dispatchers.Default) {
            isTimeSlotsSame(originalSlots, currentSlots, this@EditTimeActionUtils)
        }
        if (timeSlotsSame) {
            return false
        }

        // Second check: If any time slots are overlapping, disable save.
        val overlappingSlots = currentSlots.map { Pair(it.startTime, it.endTime) }.toMutableList()

        // Run the overlap check on the Default dispatcher.
        val isTimingsOverlapping = withContext(Dispatchers.Default) { areTimingsOverlapping(overlappingSlots, this@EditTimeActionUtils) }
        if (isTimingsOverlapping) {
            return false
        }

        // If both checks pass, save is enabled only when every slot is complete and valid.
        return allSlotsValid(currentSlots)
    }
    /**
     * Compares only hour and minute, ignoring the date, so 09:30 against 09:45 gives -15 and 10:00
     * against 09:45 gives 1.
     */
    fun compareTimes(time1: Calendar, time2: Calendar): Int {
        val hourDiff = CalendarUtils.hourOf(time1) - CalendarUtils.hourOf(time2)
        if (hourDiff == 0) {
            return CalendarUtils.minuteOf(time1) - CalendarUtils.minuteOf(time2)
        }
        return hourDiff
    }

    fun totalDuration(timeSlots: List<DaySlotData>): Long {
        return timeSlots.sumOf { slot ->
            slot.durationMillis()
        }
    }

    fun formatTotalDuration(timeSlots: List<DaySlotData>): String {
        val totalTime = totalDuration(timeSlots)
        // A total of zero or less gives an empty string, so no duration text is shown.
        return if (totalTime > 0) CalendarUtils.formatDuration(totalTime) else ""
    }

    fun isMidnight(date: Calendar) = CalendarUtils.hourOf(date) == 0 && CalendarUtils.minuteOf(date) == 0

    fun allSlotsValid(currentTimeSlots: List<DaySlotData>): Boolean {
        return currentTimeSlots.all { slot ->
            slot.startTime != null && slot.endTime != null && slot.startTimeErrorMessage == null
        }
    }

    fun logErrorState(errorState: String, startTime: Calendar?, endTime: Calendar?, index: Int, state: EditTimeState) {
        val startHour = startTime?.let { CalendarUtils.hourOf(it) }
        val startMin = startTime?.let { CalendarUtils.minuteOf(it) }
        val endHour = endTime?.let { CalendarUtils.hourOf(it) }
        val endMin = endTime?.let { CalendarUtils.minuteOf(it) }
        // The property order here is the order sent with the event; a null time logs as
        // "null:null".
        val properties = arrayOf(errorState, PartnerSettings.getResId(),
            PartnerSettings.getUserId(), "$startHour:$startMin", "$endHour:$endMin", index.toString(),
            state.dayTitle, state.serviceType)
        AnalyticsEvent("error_state_timings", *properties).send()
    }

    companion object {
        /**
         * Index of the first slot.
         */
        const val defaultIndex = 0
    }
}

/** Minutes since midnight; an end time of 00:00 counts as the end of the day (24:00). */
private fun minutesOfDay(time: Calendar, isEnd: Boolean): Int {
    val minutes = CalendarUtils.hourOf(time) * 60 + CalendarUtils.minuteOf(time)
    return if (isEnd && minutes == 0) 24 * 60 else minutes
}

/**
 * Whether any two slots share time (touching ends do not count); slots missing a start or an end
 * are left out.
 */
internal fun areTimingsOverlapping(slots: List<Pair<Calendar?, Calendar?>>, utils: EditTimeActionUtils): Boolean {
    val ranges = slots.mapNotNull { (start, end) ->
        if (start != null && end != null) minutesOfDay(start, false) to minutesOfDay(end, true) else null
    }.sortedBy { it.first }
    return ranges.zipWithNext().any { (first, second) -> second.first < first.second }
}

/**
 * The same number of slots with the same start and end times (hour and minute), in order; a null
 * time on either side matches (IsTimeSlotsSameLambda).
 */
internal fun isTimeSlotsSame(original: List<DaySlotData>, current: List<DaySlotData>, utils: EditTimeActionUtils): Boolean =
    IsTimeSlotsSameLambda(original, current, utils)()

/**
 * The slots ordered by start time (slots without a start go last). With merge, a slot that
 * starts before the previous one ends is folded into it, keeping the later end.
 */
internal fun sortAndMergeTimings(slots: List<DaySlotData>, merge: Boolean, utils: EditTimeActionUtils): List<DaySlotData> {
    val sorted = slots.sortedWith(compareBy(nullsLast()) { slot: DaySlotData -> slot.startTime?.let { minutesOfDay(it, false) } })
    if (!merge) return sorted
    val merged = mutableListOf<DaySlotData>()
    for (slot in sorted) {
        val last = merged.lastOrNull()
        val lastEnd = last?.endTime
        val start = slot.startTime
        if (last != null && lastEnd != null && start != null && minutesOfDay(start, false) <= minutesOfDay(lastEnd, true)) {
            val end = slot.endTime
            if (end != null && minutesOfDay(end, true) > minutesOfDay(lastEnd, true)) {
                merged[merged.size - 1] = last.copy(endTime = end)
            }
        } else {
            merged.add(slot)
        }
    }
    return merged
}
