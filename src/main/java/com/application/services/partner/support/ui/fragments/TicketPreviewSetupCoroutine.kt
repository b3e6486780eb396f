/*
 * Suspending extension that turns a tickets response into its preview form and puts it first in
 * the support screen's list. Building the preview runs on Dispatchers.Default and adapter changes
 * run on Dispatchers.Main. A posted FragmentDelayedAction with code 1 then scrolls the list to the
 * top.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.partner.support.ui.viewmodels.getPreviewTicketList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewSupportFragment.setupTicketPreview(ticketsResponse: SfTicketsResponse) {
    // Without a curator on optionViewModel, tickets stays null, and the response's list is left
    // empty below.
    val tickets = if (optionViewModel?.curator != null) {
        withContext(Dispatchers.Default) {
            getPreviewTicketList(ticketsResponse.tickets)
        }
    } else null
    // The list is changed in place, so the same response object carries the preview tickets into
    // the adapter.
    ticketsResponse.tickets?.clear()
    ticketsResponse.tickets?.addAll(tickets.orEmpty())

    // An SfTicketsResponse already at position 0 is replaced and refreshed; otherwise the response
    // is inserted ahead of the existing items.
    withContext(Dispatchers.Main) {
        (this@setupTicketPreview.adapter?.getItem(0) is SfTicketsResponse)
            .let {
                if (it) {
                    this@setupTicketPreview.adapter
                        ?.items?.let {
                            if (it.size > 0) {
                                it[0] = ticketsResponse
                                this@setupTicketPreview.adapter
                                    ?.notifyItemChanged(0)
                            }
                        }
                } else {
                    this@setupTicketPreview.adapter?.insertItem(0, ticketsResponse)
                }
                // The scroll is posted so that it runs after the RecyclerView has handled the item
                // change.
                binding!!.recyclerView.post(
                    FragmentDelayedAction(
                        this@setupTicketPreview,
                        1
                    )
                )
            }
    }
}
