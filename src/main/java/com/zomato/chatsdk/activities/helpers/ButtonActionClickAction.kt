/*
 * Runs the click action of a bubble's button through the fragment with the NO_PROGRESS origin.
 * Pill-message actions are first tagged with the bubble's sender id, and that id is then recorded
 * in the repository.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.repositories.data.ActionOrigin

class ButtonActionClickAction(
    private val item: ChatBubbleData2
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        // Nothing happens unless both the nested click action and the sender id are present.
        item.clickAction?.buttonData?.clickAction?.let { clickAction ->
            item.senderId?.let { msgId ->
                (clickAction.actionData as? SendPillMessageActionContent)?.associatedInternalMessageId =
                    msgId

                mainFragment.performActions(
                    listOf(clickAction),
                    ActionOrigin.NO_PROGRESS
                )
                mainFragment.viewModel?.repository?.setMessageId(msgId)
            }
        }
    }
}
