/*
 * Records whether the user chose to copy these timings and recomputes whether Save is enabled.
 * When the current slots match the initial ones, the copy choice alone decides Save, so ticking
 * copy allows saving unchanged times. Otherwise the usual save check decides and the copy flag is
 * only stored.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.SuspendReducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyTimeSlotsCheckAction(
    private val copyEnabled: Boolean,
    private  val timingsUtils: EditTimeActionUtils
) : SuspendReducer<EditTimeState>, Action2 {

    override suspend fun reduceSuspend(state: EditTimeState): EditTimeState? {
        val currentState = state ?: return state
        // Computed before the sameness check below; isSaveEnabled already returns false for
        // unchanged slots, so the copy flag alone decides save for them.
        val isSaveEnabled = timingsUtils.isSaveEnabled(currentState.initialTimeSlots, currentState.timeSlots)
        val timingsSame = withContext(Dispatchers.Default) {
            isTimeSlotsSame(currentState.initialTimeSlots, currentState.timeSlots , timingsUtils)
        }
        val isTimeSlotsUnchanged = timingsSame
        // For example, unchanged slots with copy on give true and with copy off give false.
        // Changed slots take the utils result either way.
        val updatedIsSaveEnabled = if (isTimeSlotsUnchanged) copyEnabled else isSaveEnabled

        return currentState.copy(shouldCopyTimings = copyEnabled, isSaveEnabled = updatedIsSaveEnabled)
    }
}
