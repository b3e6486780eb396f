/*
 * Holds the ticket feedback state in a MutableStateFlow and exposes it read-only as state.
 * mutableState stays public, and TagClickListener writes to it directly.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import com.application.services.partner.support.model.responses.WidgetTagsData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TicketFeedbackViewModel : BaseViewModel() {
    /**
     * The state starts with no tags, a limit of two selected tags and save disabled.
     */
    val mutableState = MutableStateFlow(
        TicketFeedbackState(
            tagList = emptyList(),
            tagCount = 2,
            toast = OneShotValue(""),
            isSaveButtonEnabled = false,
            tagsData = null
        )
    )
    val state: StateFlow<TicketFeedbackState> = mutableState.asStateFlow()

    /**
     * Null data clears the tag list, and tagCount is left unchanged.
     */
    fun curateTags(data: WidgetTagsData?) {
        mutableState.value = mutableState.value.copy(
            tagList = data?.tags.orEmpty(),
            tagsData = data
        )
    }
}
