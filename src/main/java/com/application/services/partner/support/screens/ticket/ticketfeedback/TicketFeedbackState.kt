/*
 * Immutable UI state for ticket feedback: the tags shown, the selection limit, a one-shot toast,
 * the save button flag and the raw tag data.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import com.application.services.partner.support.model.responses.SupportFeedbackTag
import com.application.services.partner.support.model.responses.WidgetTagsData
import com.application.services.partner.utils.OneShotValue

data class TicketFeedbackState(
    val tagList: List<SupportFeedbackTag>,
    val tagCount: Int,
    val toast: OneShotValue<String>,
    val isSaveButtonEnabled: Boolean,
    val tagsData: WidgetTagsData?
) {
    companion object
}
