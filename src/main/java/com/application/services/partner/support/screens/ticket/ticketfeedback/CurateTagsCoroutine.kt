/*
 * Merges fetched tag data into the feedback view model's state, keeping the current tag list and
 * count for any field the data leaves null.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import com.application.services.partner.support.model.responses.WidgetTagsData

internal fun curateTags(
    viewModel: TicketFeedbackViewModel,
    tagsData: WidgetTagsData?
) {
    with(viewModel) {
        val currentState = mutableState.value

        val updatedTags = tagsData?.tags ?: currentState.tagList
        val maxSelectionLimit = tagsData?.maxSelectionLimit ?: currentState.tagCount

        // The tagsData field is stored as given, even when null.
        mutableState.value = currentState.copy(
            tagList = updatedTags,
            tagCount = maxSelectionLimit,
            tagsData = tagsData
        )
    }
}
