/*
 * Turns a bottom action banner selection into a chat action. Every selection is tracked as
 * ACTIONABLE_BANNER_BUTTON_CLICKED. Only a ChatAction is forwarded, alone in a list, to the
 * handler with the BOTTOM_ACTIONABLE_BANNER origin.
 */
package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.activities.fragments.ChatActionsHandler
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin

class BottomBannerClickListener(handler: ChatActionsHandler) : BottomActionBannerSnippet.BottomActionInteraction {
    /**
     * The handler is assigned as a function value and is called directly with the action list and
     * origin.
     */
    val callback: (List<ChatAction>, ActionOrigin) -> Unit = handler
    override fun onActionSelected(o: Any?) {

        // Tracking happens even when o is not a ChatAction, in which case buildActionMap receives
        // null.
        val mapData = ChatJsonUtils.buildActionMap(action = o as? ChatAction)
        ChatEventTracker.trackEventWithMap(
            "ACTIONABLE_BANNER_BUTTON_CLICKED",
            mapData
        )

        val press = o as? ChatAction
        press?.let {

            val list: List<ChatAction> = listOf(press)
            val actionOrigin: ActionOrigin = ActionOrigin.BOTTOM_ACTIONABLE_BANNER
            callback(list, actionOrigin)
        }
    }
}
