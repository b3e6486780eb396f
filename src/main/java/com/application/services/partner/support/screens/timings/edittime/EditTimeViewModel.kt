/*
 * Connects the edit-time screen to a UniversalReduxStore of EditTimeState. On creation it starts
 * the store's reducer job and copies every state the store emits into stateLiveData, which the
 * fragment observes. Input from the slot list arrives through TimeSlotListener. Clicks and
 * deletions become LiveEvents for the fragment, and spinner changes are dispatched as
 * MeridiemTimeAction. Saving dispatches SaveTimingAction, so fragmentData must be assigned first.
 */
package com.application.services.partner.support.screens.timings.edittime

import java.util.Calendar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.screens.timings.edittime.action.EditTimeActionUtils
import com.application.services.partner.support.screens.timings.edittime.action.MeridiemTimeAction
import com.application.services.partner.support.screens.timings.edittime.action.SaveTimingAction
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotDelegate
import com.application.services.partner.ui.redux.UniversalReduxStore
import com.application.services.partner.ui.redux.initSuspendReducibleJob
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EditTimeViewModel(
    val store: UniversalReduxStore<EditTimeState>,
    val timingsUtils: EditTimeActionUtils,
    val markdownParser: MarkdownParser
) : BaseViewModel() {

    /**
     * This must be set before dispatchTimingsAction runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: EditTimeFragmentData
    var hasPendingUpdate = false

    val stateLiveData = MutableLiveData<EditTimeState>()
    /**
     * These are the LiveData that the fragment will observer which will return the actionData
     */
    val state = stateLiveData as MutableLiveData<EditTimeState>

    val slotClickEvents = LiveEvent<Triple<Calendar, Int, Int>>()
    val slotClickEventsView = slotClickEvents

    /**
     * @property LiveData first will carry the slot index. Second the number of time slots
     */
    val timeSelectionEvents = LiveEvent<Pair<Int, Int>>()
    val timeSelectionEventsView = timeSelectionEvents

    val listener = TimeSlotListener()

    init {
        // The two separate launches let the reducer job and the state collection suspend
        // independently, so neither one waits for the other.
        viewModelScope.launch {
            store.initSuspendReducibleJob()
        }
        viewModelScope.launch {
            // The collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
            store.stateFlow.asStateFlow().collect { stateLiveData.value = it }
        }
    }

    fun dispatchTimingsAction(
        skipDurationCheck: Boolean = false,
        copyTimings: Boolean = stateLiveData.value?.shouldCopyTimings ?: false
    ) {
        store.dispatch(
            SaveTimingAction(
                skipDurationCheck, copyTimings, fragmentData, timingsUtils, markdownParser
            )
        )
    }

    inner class TimeSlotListener : DaySlotDelegate.Listener {
        override fun onSlotAction(data: DaySlotData?, position: Int, action: Int) {
            if (data == null) return
            // Action 2 picks the slot's end time and any other action picks its start time. If the
            // chosen time is null, the current time is used, so action 2 with no endTime sends
            // now.
            slotClickEvents.value = Triple((if (action == 2) data.endTime else data.startTime) ?: Calendar.getInstance(), position, action)
        }

        override fun onSpinnerItemSelected(index: Int, hourShift: Int, minuteShift: Int) {
            store.dispatch(MeridiemTimeAction(index, hourShift, minuteShift, timingsUtils))
        }

        override fun onSlotDeleted(index: Int) {
            // The count comes from the store's current state and is 0 when that state or its list
            // is null; nothing is dispatched to the store here.
            val slotCount = store.stateFlow.value?.timeSlots?.size ?: 0
            timeSelectionEvents.value = index to slotCount
        }
    }
}
