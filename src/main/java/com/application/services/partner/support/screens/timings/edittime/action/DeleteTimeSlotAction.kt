/*
 * Removes the slot at a position and renumbers the ids from 1 in list order. It then recomputes
 * Save and the total-duration text from the remaining slots.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.SuspendReducer

class DeleteTimeSlotAction(
    private val slotIndex: Int,
    private val timingsUtils: EditTimeActionUtils
) : SuspendReducer<EditTimeState>, Action2 {

    override suspend fun reduceSuspend(state: EditTimeState): EditTimeState? {
        val currentState = state ?: return state

        val newTimeSlots = currentState.timeSlots.toMutableList()
        // An index at or past the end removes nothing, yet the renumbering and recomputation below
        // still run.
        if (slotIndex < newTimeSlots.size) {
            newTimeSlots.removeAt(slotIndex)
        }

        // Renumber the remaining slots
        newTimeSlots.indices.forEach { index ->
            newTimeSlots[index] = newTimeSlots[index].copy(id = index + 1)
        }

        val isSaveEnabled = timingsUtils.isSaveEnabled(currentState.initialTimeSlots, newTimeSlots)
        return currentState.copy(
            timeSlots = newTimeSlots,
            isAddTimeEnabled = true,
            isSaveEnabled = isSaveEnabled,
            fullDurationText = timingsUtils.formatTotalDuration(newTimeSlots)
        )
    }
}
