package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.SfTicketsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewSupportResponseHandler(
    private val fragment: NewSupportFragment,
    private val response: SfTicketsResponse
) {
    /**
     * Builds the ticket preview on the Default dispatcher, so setupTicketPreview must not touch
     * views directly.
     */
    suspend fun handle() {
        withContext(Dispatchers.Default) {
            fragment.setupTicketPreview(response)
        }
    }
}
