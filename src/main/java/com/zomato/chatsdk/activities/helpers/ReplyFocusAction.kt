/*
 * Starts a reply to a chosen message when a chat session exists and the message maps to reply
 * data. The input field then gains focus with the keyboard shown, the reply container is filled
 * and the ticket input is made visible.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.helpers.showKeyboard
import com.zomato.chatsdk.curator.ChatMessageMapper

class ReplyFocusAction(
    private val parentMessage: ChatBubbleData2
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        if (mainFragment.viewModel?.chatSessionData != null) {
            val replyData = ChatMessageMapper.toReplyData(parentMessage, true)
            if (replyData != null) {
                mainFragment.inputSnippet?.apply {
                    inputField?.requestFocus()
                    inputField?.showKeyboard(context)
                }

                mainFragment.inputSnippet?.setReplyContainer(replyData)
                mainFragment.ticketInputSnippet.setInputVisible(true)
            }
        }
    }

}
