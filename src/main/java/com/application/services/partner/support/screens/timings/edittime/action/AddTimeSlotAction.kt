/*
 * Appends an empty time slot to the edit-time state, acting as its own reducer. It adds nothing
 * while adding is disabled, and it turns adding off once the list holds three slots.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2

class AddTimeSlotAction : Action2, Reducer<State2> {

    override fun reduce(state: State2, action: Action2): State2? {
        val currentState = state as EditTimeState? ?: return state
        if (!currentState.isAddTimeEnabled) return state

        val newTimeSlots = currentState.timeSlots.toMutableList()
        newTimeSlots.add(DaySlotData(id = newTimeSlots.size + 1, startTime = null, endTime = null))
        // The new slot's id is its 1-based position. For example, two slots become three, so
        // adding is switched off.
        return currentState.copy(
            timeSlots = newTimeSlots,
            isAddTimeEnabled = newTimeSlots.size < 3
        )
    }
}
