package com.application.services.partner.support.ui.viewhandler

import com.application.services.partner.support.usecase.DateFilterUseCase
import com.application.services.uikit.customviews.ZButton
import android.view.View
import com.application.services.uikit.utils.setDebouncedClick
import java.lang.ref.WeakReference
import java.util.Date

class DateFilterViewHandler {
    /**
     * Held weakly so this handler does not keep the button alive.
     */
    var dateButton: WeakReference<ZButton>? = null
    var useCase: DateFilterUseCase? = null

    /**
     * Shows the range of [useCase] on [dateButton]; a tap reports the range's date type (as
     * DateFilterClickHandler computes it) to [dateRangeListener], which opens the date options.
     */
    fun setDateControls(dateButton: ZButton?, useCase: DateFilterUseCase?, dateRangeListener: (View, Int) -> Unit) {
        this.dateButton = dateButton?.let { WeakReference(it) }
        this.useCase = useCase
        useCase?.let { setBtnText(it.startDate, it.endDate) }
        setDebouncedClick(dateButton, DateFilterClickHandler(dateRangeListener, this))
    }

    /** The button shows the range as DateFilterUseCase labels it ("Today", "dd MMM - dd MMM" ...). */
    fun setBtnText(startDate: Date?, endDate: Date?) {
        dateButton?.get()?.text = DateFilterUseCase.formatDateRange(startDate, endDate)
    }

    /** Stores the chosen range in the use case and tells its observers (the list reloads). */
    fun setDate(startDate: Date, endDate: Date) {
        useCase?.let {
            it.startDate = startDate
            it.endDate = endDate
            it.dateRangeEvents.postValue(Unit)
        }
    }
}
