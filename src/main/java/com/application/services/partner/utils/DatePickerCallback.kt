/*
 * Forwards a picked date with its action to the handler's interactions when they implement
 * DatePickerListener; null dates and other interaction types are ignored.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.listeners.DatePickerListener
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction

class DatePickerCallback(
    private val handler: ClickActionHandler,
    private val action: OpenDatePickerAction
) : (Long?) -> Unit {
    override fun invoke(date: Long?) {
        date?.let {
            (handler.interactions as? DatePickerListener)?.onOpenDatePicker(it, action)
        }
    }
}
