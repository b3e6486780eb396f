/*
 * Shows the given media items in the ticket input's previews only while that input is the
 * fragment's base input, and otherwise drops them.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

class TicketPreviewUpdater internal constructor(private val fragment: ChatMainWindowFragment) :
    Function1<List<LocalMediaItemData>?, Unit> {
    override fun invoke(items: List<LocalMediaItemData>?) {
        if (fragment.baseInputSnippet == fragment.ticketInputSnippet) {
            fragment.ticketInputSnippet.setMediaPreviews(items)
        }
    }
}
