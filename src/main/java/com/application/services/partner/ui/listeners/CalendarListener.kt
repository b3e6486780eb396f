/*
 * Callback that reports a calendar's chosen start date and end date separately.
 */
package com.application.services.partner.ui.listeners

import java.util.Calendar

interface CalendarListener {
    fun onStartDateSelected(date: Calendar)
    fun onEndDateSelected(date: Calendar)
}
