/*
 * Applies a picked calendar as the new start or end of one slot and rebuilds the edit state.
 * Unlike the AM/PM path, it validates on every call. It then writes the slot back, sorts and
 * merges the list, and recomputes save enablement, the overlap event and the total duration text.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Body of the time edit reduce step, run by EditTimeAction.reduce
 * inside withContext(Dispatchers.Default).
 */
class EditTimeReduceLambda(
    private val state: EditTimeState?,
    private val editAction: EditTimeAction
) {
    suspend operator fun invoke(): EditTimeState? {
        // Returns null for a null state or a slotIndex outside the list.
        val slots = state?.timeSlots ?: return null
        val slot = slots.getOrNull(editAction.slotIndex) ?: return null
        val newStart = if (editAction.field == 1) editAction.newCalendar else slot.startTime
        val newEnd = if (editAction.field == 2) editAction.newCalendar else slot.endTime

        val (errorString, overlap) = editAction.timingsUtils.validateSlot(editAction.slotIndex, newStart, newEnd, state)

        val mutableSlots = slots.toMutableList()
        val oldSlot = slot
        // An overlap keeps the slot's old times but still records the error message and tags the
        // slot with an EditTime payload for the edited field.
        val updatedSlot = oldSlot.copy(
            startTime = if (overlap) oldSlot.startTime else newStart,
            endTime = if (overlap) oldSlot.endTime else newEnd,
            startTimeErrorMessage = errorString
        ).apply { payloadHolder.payload = com.application.services.partner.support.screens.timings.edittime.ui.SlotAction.EditTime(this, editAction.field) }

        if (errorString != null) {
            editAction.timingsUtils.logErrorState(errorString, newStart, newEnd, updatedSlot.id, state)
        }
        // The slot is replaced at its old index before sorting, so the merge sees the edited
        // times.
        mutableSlots[editAction.slotIndex] = updatedSlot

        val sortedAndMerged = withContext(Dispatchers.Default) {
            sortAndMergeTimings(mutableSlots, false, editAction.timingsUtils)
        }
        val finalOverlap = OneShotValue(overlap)
        val newSelected = if (overlap && newStart != null && newEnd != null) Triple(editAction.slotIndex, newStart, newEnd) else null
        // Compares against initialTimeSlots position by position, so the merged order decides
        // whether the edit counts as a change.
        val isUnchanged = withContext(Dispatchers.Default) {
            com.application.services.partner.support.screens.timings.edittime.action.IsTimeSlotsSameLambda(state.initialTimeSlots, sortedAndMerged, editAction.timingsUtils).invoke()
        }

        val isSaveEnabled = !isUnchanged
                && !overlap && errorString == null
                && editAction.timingsUtils.allSlotsValid(sortedAndMerged)

        return state.copy(
            timeSlots = sortedAndMerged,
            isSaveEnabled = isSaveEnabled,
            overlappingEvent = finalOverlap,
            selectedStartEndTime = newSelected,
            fullDurationText = editAction.timingsUtils.formatTotalDuration(sortedAndMerged)
        )
    }
}
