/*
 * Works out which preset date-range category the current filter falls into, then hands it with the
 * tapped view to a callback. DateFilterViewHandler registers an instance as the debounced click
 * action on its date button. The handler reads that view handler's use case on every tap, so it
 * sees whatever range setDate last stored.
 */
package com.application.services.partner.support.ui.viewhandler

import android.text.format.DateUtils
import android.view.View
import com.application.services.partner.support.usecase.DateFilterUseCase
import com.application.services.partner.ui.fragments.DateBottomSheetFragment
import com.application.services.partner.utils.isYesterday

class DateFilterClickHandler(
    private val onDateTypeSelected: (View, Int) -> Unit,
    private val viewHandler: DateFilterViewHandler
)
    : (View, View) -> Unit {

    override fun invoke(p1: View, view: View) {
        val useCase = viewHandler.useCase

        // Falls back to "today" when no date range has been chosen yet
        val selectedRangeCategory: Int = if (useCase != null) {
            val startDate = useCase.startDate
            val endDate = useCase.endDate
            // Checks run in order and the first match wins, so a range starting and ending today
            // yields TODAY even if a later check would also pass. A range that matches none of the
            // checks falls through to LAST_SEVEN_DAYS.
            when {
                DateUtils.isToday(startDate.time) && DateUtils.isToday(
                    endDate.time) -> DateBottomSheetFragment.DateTypes.TODAY
                startDate.isYesterday() && endDate.isYesterday() -> DateBottomSheetFragment.DateTypes.YESTERDAY
                DateFilterUseCase.isfetchInLastdays(startDate, endDate) -> DateBottomSheetFragment.DateTypes.LAST_THIRTY_DAYS
                DateFilterUseCase.isCustomdays(startDate, endDate) -> DateBottomSheetFragment.DateTypes.CUSTOM_DATE
                else -> DateBottomSheetFragment.DateTypes.LAST_SEVEN_DAYS
            }
        } else {
            DateBottomSheetFragment.DateTypes.TODAY
        }

        // Only the second view is passed on, along with the chosen category.
        onDateTypeSelected(view, selectedRangeCategory)
    }
}
