/*
 * Runs EditAmPmReduceLambda with this action on the Default dispatcher, which gives it the slot
 * index, shifts and utils. The companion's adjustHour moves a time into the morning or afternoon
 * half of the day, working on a copy.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.SuspendReducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class MeridiemTimeAction(
    internal val index: Int,
    internal val hourShift: Int,
    internal val minuteShift: Int,
    internal val timingsUtils: EditTimeActionUtils
) : SuspendReducer<EditTimeState>, Action2 {

    override suspend fun reduceSuspend(state: EditTimeState): EditTimeState? {
        return withContext(Dispatchers.Default) {
            EditAmPmReduceLambda(state, this@MeridiemTimeAction)()
        }
    }

    companion object {
        internal fun MeridiemTimeAction.adjustHour(date: Calendar?, amPm: Int): Calendar? {
            // A clone leaves the given Calendar untouched, and a null date gives null.
            val clonedDate = date?.clone() as? Calendar
            clonedDate?.apply {
                // 0 turns 15:30 into 3:30 and 1 turns 9:00 into 21:00. Hours already in the target
                // half, and any other value, keep the copy as is.
                when (amPm) {
                    0 -> if (CalendarUtils.hourOf(clonedDate) >= 12) CalendarUtils.setHour(CalendarUtils.hourOf(clonedDate) - 12, clonedDate)
                    1 -> if (CalendarUtils.hourOf(clonedDate) < 12) CalendarUtils.setHour(CalendarUtils.hourOf(clonedDate) + 12, clonedDate)
                }
            }
            return clonedDate
        }
    }
}
