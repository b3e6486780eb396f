/*
 * Handles the custom range picker's positive button. It reads both ends of the pair as epoch
 * milliseconds and reports them as Dates to the fragment's listener, if one is set, then dismisses
 * the sheet.
 */
package com.application.services.partner.ui.fragments

import java.util.Date

internal class DateRangeSelectionHandler(position: Int?, private val fragment: DateBottomSheetFragment) :
    (androidx.core.util.Pair<Any, Any>) -> Unit {
    override operator fun invoke(p1: androidx.core.util.Pair<Any, Any>) {
        this@DateRangeSelectionHandler.fragment.dateRangeListener?.onDateRangeChanged(Date(p1.first as Long),
            Date(p1.second as Long))
        this@DateRangeSelectionHandler.fragment.dismissAllowingStateLoss()
    }
}
