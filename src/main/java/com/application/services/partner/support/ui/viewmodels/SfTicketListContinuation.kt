/*
 * Gives NewSupportViewModel a fetchSfTicketList entry point that just runs fetchTickets.
 */
package com.application.services.partner.support.ui.viewmodels

suspend fun NewSupportViewModel.fetchSfTicketList() {
    fetchTickets()
}
