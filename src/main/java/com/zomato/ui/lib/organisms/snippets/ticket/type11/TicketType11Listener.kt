package com.zomato.ui.lib.organisms.snippets.ticket.type11

/**
 * Told when a type 11 ticket snippet is tapped, with its data.
 */
interface TicketType11Listener {
    fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?)

    /** Told when the bottom button of a type 11 ticket snippet is tapped, with its data. */
    fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?)
}
