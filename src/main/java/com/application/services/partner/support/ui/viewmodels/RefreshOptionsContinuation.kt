/*
 * Refreshes the support options and, if fetchTicketList is true, the ticket list at the same time,
 * keeping loading true until both jobs finish.
 */
package com.application.services.partner.support.ui.viewmodels

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun NewSupportViewModel.refreshOptions(
    fetchTicketList: Boolean,
    reason: String,
    keyword: String,
    filters: Map<String, String>
) = coroutineScope {
    loading.value = true
    val optionsJob = async {
        fetchOptionsSuspend(reason, keyword, filters)
    }
    val ticketsJob: kotlinx.coroutines.Deferred<Unit>?
    if (fetchTicketList) {
        ticketsJob = async {
            fetchTickets()
        }
    } else {
        ticketsJob = null
    }
    optionsJob.join()
    // ticketsJob is null when the list was not requested, so only the options job is waited on.
    ticketsJob?.await()
    loading.value = false
    Unit
}
