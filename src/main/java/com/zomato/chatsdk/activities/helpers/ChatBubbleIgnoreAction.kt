/*
 * Click handler that ignores the tap: it keeps the bubble but does nothing when invoked.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2

class ChatBubbleIgnoreAction(private val chatBubble: ChatBubbleData2) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(fragment: ChatMainWindowFragment) {}
}
