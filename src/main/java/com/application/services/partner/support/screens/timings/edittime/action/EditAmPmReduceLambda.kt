/*
 * Applies an AM/PM change to one slot's start or end and rebuilds the edit state from it. The
 * action's hourShift picks the side (1 start, 2 end) and its minuteShift is handed to adjustHour.
 * If the hour does not change, the incoming state comes back untouched. Otherwise the slot goes
 * through validateSlot and is written back, and the list is sorted and merged. Save is enabled
 * only when the result differs from the initial slots and passes every check.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.action.MeridiemTimeAction.Companion.adjustHour
import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Body of the AM/PM reduce step, run by EditAmPmAction.reduce
 * inside withContext(Dispatchers.Default).
 */
class EditAmPmReduceLambda(
    private val state: EditTimeState?,
    private val amPmAction: MeridiemTimeAction
) {
    suspend operator fun invoke(): EditTimeState? {
        // A null state or an index outside the slot list gives null.
        val slots = state?.timeSlots ?: return null
        val idx = amPmAction.index
        val slot = slots.getOrNull(idx) ?: return null
        val field = amPmAction.hourShift
        val difference = amPmAction.minuteShift

        // Any other hourShift value leaves both times as they are, so the check below finds
        // nothing to validate and the state is returned as is.
        val newStart = if (field == 1) amPmAction.adjustHour(slot.startTime, difference) else slot.startTime
        val newEnd = if (field == 2) amPmAction.adjustHour(slot.endTime, difference) else slot.endTime
        // Only the hour is compared; a missing old time counts as hour 0
        val shouldRunValidation = (field == 1 && (newStart == null || (slot.startTime?.let { CalendarUtils.getHour(it) } ?: 0) != CalendarUtils.getHour(newStart))) ||
                (field == 2 && (newEnd == null || (slot.endTime?.let { CalendarUtils.getHour(it) } ?: 0) != CalendarUtils.getHour(newEnd)))
        val shouldSkipReduction = !shouldRunValidation
        // Returns the same instance, for example when a 9:00 start is adjusted and still reads
        // hour 9.
        if (shouldSkipReduction) return state

        val (errorString, overlap) = amPmAction.timingsUtils.validateSlot(idx, newStart, newEnd, state)

        val mutableSlots = slots.toMutableList()
        val oldSlot = slot
        // On overlap the old times are kept, yet the error message and an EditTime payload naming
        // the edited side are still attached.
        val updatedSlot = oldSlot.copy(
            startTime = if (overlap) oldSlot.startTime else newStart,
            endTime = if (overlap) oldSlot.endTime else newEnd,
            startTimeErrorMessage = errorString
        ).apply { payloadHolder.payload = com.application.services.partner.support.screens.timings.edittime.ui.SlotAction.EditTime(this, field) }

        if (errorString != null) {
            amPmAction.timingsUtils.logErrorState(errorString, newStart, newEnd, updatedSlot.id, state)
        }
        mutableSlots[idx] = updatedSlot

        val sortedAndMerged = withContext(Dispatchers.Default) {
            sortAndMergeTimings(mutableSlots, false, amPmAction.timingsUtils)
        }
        val finalOverlap = OneShotValue(overlap)
        // Holds the index and the rejected times only when validation reported an overlap and both
        // times exist.
        val newSelected = if (overlap && newStart != null && newEnd != null) Triple(idx, newStart, newEnd) else null
        val isUnchanged = withContext(Dispatchers.Default) {
            com.application.services.partner.support.screens.timings.edittime.action.IsTimeSlotsSameLambda(state.initialTimeSlots, sortedAndMerged, amPmAction.timingsUtils).invoke()
        }

        val isSaveEnabled = !isUnchanged
                && !overlap && errorString == null
                && amPmAction.timingsUtils.allSlotsValid(sortedAndMerged)
                && shouldRunValidation

        return state.copy(
            timeSlots = sortedAndMerged,
            isSaveEnabled = isSaveEnabled,
            overlappingEvent = finalOverlap,
            selectedStartEndTime = newSelected,
            fullDurationText = amPmAction.timingsUtils.formatTotalDuration(sortedAndMerged)
        )
    }
}
