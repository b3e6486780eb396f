/*
 * Closed set of appointment picks (a date, a time string or contact details); each subtype passes
 * its id up as selectionId, so callers can read it without checking the subtype.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import java.util.Date

sealed class SupportSelection(val selectionId: String?) {

    data class SelectedDate(val id: String?, val date: Date) : SupportSelection(id)

    data class SelectedTime(val id: String?, val time: String) : SupportSelection(id)

    data class SelectedContactDetail(val id: String?, val user: ScheduleAppointmentUser) : SupportSelection(id)
}
