package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.support.model.responses.SFTicket

// At most five tickets whose status is not closed.
fun getPreviewTicketList(tickets: List<SFTicket>?): List<SFTicket> {
    // Null or empty input yields a new empty list; only the exact status "Closed" is excluded.
    return tickets?.ifEmpty { null }?.filter { it.status != "Closed" }?.take(5) ?: ArrayList()
}
