/*
 * Handles a date picker result. Callbacks for any other click action are ignored, and a future
 * date is rolled back and reported as a one-shot error. Any other date is stored and given to the
 * date-time use case off the main thread to rebuild the snippet list.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.zmfeatureepicentre.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * On date selection (date picker callback).
 */
suspend fun OnDateSelectionCoroutine(
    viewModel: AddMeetingsViewModel,
    selectedTimeInMillis: Long
) {
    // A null clickAction also returns here, so stray callbacks leave state untouched.
    if ((viewModel.clickAction?.getLabel() == "open_date_picker").not()) {
        return
    }

    val st = viewModel._state

    // The future-date check runs only when selectedDate, minTime and maxTime are all set;
    // otherwise the pick is accepted unchecked.
    if (viewModel.selectedDate != null && viewModel.minTime != null && viewModel.maxTime != null) {
        // The prior date is copied because selectedDate is overwritten before isDateTimeInPast
        // judges the new pick.
        val oldDate = viewModel.selectedDate!!.clone() as? Calendar
        viewModel.selectedDate = Calendar.getInstance().also {
            it.timeInMillis = selectedTimeInMillis.toLong()
        }

        if (viewModel.isDateTimeInPast().not()) {
            viewModel.selectedDate = oldDate
            // Retries until the error lands in state; returning here skips the use case, so the
            // snippet list is left as it was.
            while (true) {
                val value = st.value
                val message = AppContextHolder.mContext.resources
                    .getString(R.string.future_time_cannot_be_selected)
                if (st.compareAndSet(value, value.copy(errorMessage = OneShotValue(message)))) {
                    return
                }
            }
        }
    }
    viewModel.selectedDate = Calendar.getInstance().also {
        it.timeInMillis = selectedTimeInMillis.toLong()
    }

    val cfg = viewModel.identityConfig
    val cur = st.value.uiList
    val text = selectedTimeInMillis.toString()

    val next = withContext(Dispatchers.Default) {
        viewModel.dateTimeSelectionUseCase.onDateSelected(
            selectedTimeInMillis,
            identityConfig = cfg,
            action = viewModel.clickAction?.getData() as? OpenDatePickerAction,
            text = text,
            uiList = cur
        )
    }
    viewModel.replaceSnippets(next)
}
