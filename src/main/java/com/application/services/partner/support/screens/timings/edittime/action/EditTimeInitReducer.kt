/*
 * Seeds the edit-time screen state from the fragment's input data. The incoming day slots become
 * both the baseline and the editable list, and the add-time flag, labels and formatted total
 * duration are filled in. Other state fields are left as they were.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeFragmentData
import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.ui.redux.Action
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State
import com.application.services.partner.utils.nullToEmpty

internal class EditTimeInitReducer(
    private val fragmentData: EditTimeFragmentData,
    private val utils: EditTimeActionUtils
) : Action, Reducer<State> {

    override fun reduce(state: State, action: Action): State? {
        // A null state yields null, and a non-null state is cast to EditTimeState.
        return (state as EditTimeState?)?.let { s ->
            val timeSlots = if (fragmentData.daySlotList.isEmpty()) emptyList() else fragmentData.daySlotList
            s.copy(
                initialTimeSlots = timeSlots,
                timeSlots = timeSlots.takeIf { it.isNotEmpty() } ?: mutableListOf(DaySlotData(0, null, null)),
                isAddTimeEnabled = fragmentData.daySlotList.size < 3,
                serviceType = fragmentData.serviceTypeText,
                dayTitle = fragmentData.daySlotRVData?.dayTitle.nullToEmpty(),
                fullDurationText = utils.formatTotalDuration(timeSlots),
            )
        }
    }
}
