package com.zomato.ui.lib.organisms.snippets.ticket.type7

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when a type 7 ticket is tapped, with the ticket's click action.
 */
interface TicketSnippetType7Interaction {
    fun onTicketSnippetType7Click(data: ActionItemData?)
}
