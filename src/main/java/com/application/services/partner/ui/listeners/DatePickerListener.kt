/*
 * Asks the host to open a date picker at a given timestamp.
 */
package com.application.services.partner.ui.listeners

import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction

interface DatePickerListener {
    fun onOpenDatePicker(dateTs: Long, clickAction: OpenDatePickerAction?)
}
