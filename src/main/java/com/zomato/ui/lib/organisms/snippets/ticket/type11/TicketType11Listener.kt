package com.zomato.ui.lib.organisms.snippets.ticket.type11

/**
 * Told when a type 11 ticket snippet is tapped, with its data.
 */
interface TicketType11Listener {
    fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?)
}
