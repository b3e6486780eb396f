/*
 * Holds the immutable state of the screen for editing one day's time slots, which a redux store
 * keeps as a State2 value; the events the screen reacts to once are wrapped in OneShotValue.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.os.Bundle
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.utils.OneShotValue
import java.util.Calendar

data class EditTimeState(
    val initialTimeSlots: List<DaySlotData>,
    val timeSlots: List<DaySlotData>,
    val isAddTimeEnabled: Boolean,
    val shouldCopyTimings: Boolean,
    val isSaveEnabled: Boolean,
    val overlappingEvent: OneShotValue<Boolean>,
    val selectedStartEndTime: Triple<Int, Calendar, Calendar>?,
    val serviceType: String,
    val dayTitle: String,
    val fullDurationText: String,
    val confirmationDialogEvent: OneShotValue<Pair<CharSequence, String>?>,
    val resultEvent: OneShotValue<Bundle?>
) : State2 {
    /**
     * The empty companion object lets other code declare extension functions on
     * EditTimeState.Companion, such as builders of an initial state.
     */
    companion object
}
