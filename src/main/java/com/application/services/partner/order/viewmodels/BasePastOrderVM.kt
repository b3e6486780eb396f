/*
 * Holds the paging, refresh, date-range and display state shared by past-order screens. Each field
 * is open, so subclasses may override it.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import java.text.SimpleDateFormat
import java.util.Calendar

open class BasePastOrderVM : BaseViewModel() {
    open var isRefreshing = false
    open var pageIndex = 0
    /**
     * Both ends of the range start at the current time when the view model is built.
     */
    open var startDate = Calendar.getInstance()
    open var endDate = Calendar.getInstance()
    open var displayMode: LoadState = LoadState.NORMAL

    /** The display mode under the name the screens' observers set it by. */
    var loadState: LoadState
        get() = displayMode
        set(value) {
            displayMode = value
        }
    /**
     * This is read once at construction, so later preference changes don't reach it unless it is
     * reassigned.
     */
    open var zoneId = AppPreferences2.resId
    open val dateFormat: SimpleDateFormat = AppUtils2.createDateFormat(null)

    companion object

}
