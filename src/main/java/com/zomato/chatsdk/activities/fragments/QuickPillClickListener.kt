/*
 * Handles quick pill taps. A tap logs the pill text and sends the pill's action to the fragment
 * when that action is a ChatAction, while a long press only shows the pill text as a toast.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet

internal class QuickPillClickListener(private val fragment: ChatMainWindowFragment) :
    QuickPillsSnippet.PillInteraction {
    override fun onButtonClick(data: QuickPillsItemData) {
        ChatEventTracker.trackEventWithDetails(
            "QUICK_PILL_SELECTED", data.buttonData.text,
            null, null
        )

        // Actions of any other type are logged but not sent.
        val action = data.action as? ChatAction
        if (action != null) {
            fragment.sendGenericActionable(listOf<ChatAction?>(action))
        }
    }

    override fun onButtonLongClick(data: QuickPillsItemData) {
        showToastIfAdded(fragment, data.buttonData.text)
    }
}
