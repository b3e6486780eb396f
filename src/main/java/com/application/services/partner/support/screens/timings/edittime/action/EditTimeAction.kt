/*
 * Wraps a single start or end time change to one slot as a redux action whose suspending reduce
 * runs EditTimeReduceLambda on Dispatchers.Default.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.SuspendReducer
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditTimeAction(
    val slotIndex: Int,
    val field: Int,
    val newCalendar: Calendar,
    val timingsUtils: EditTimeActionUtils
) : Action2, SuspendReducer<EditTimeState> {
    override suspend fun reduceSuspend(state: EditTimeState): EditTimeState? {
        return withContext(Dispatchers.Default) {
            EditTimeReduceLambda(state, this@EditTimeAction).invoke()
        }
    }
}
