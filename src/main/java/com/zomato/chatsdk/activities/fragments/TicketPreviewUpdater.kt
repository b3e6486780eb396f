package com.zomato.chatsdk.activities.fragments

class TicketPreviewUpdater internal constructor(private val fragment: ChatMainWindowFragment) :
    Function1<List<MediaItem?>?, Unit> {
    override fun invoke(items: List<MediaItem?>?) {
        // Previews are applied only while the ticket input is the current input snippet; otherwise
        // the update is dropped.
        if (fragment.currentInputSnippet == fragment.ticketInputSnippet) {
            fragment.ticketInputSnippet.setMediaPreviews(items)
        }
    }
}
