package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Called when the left-icon popup of a chat message is dismissed; logs a tracking event for it.
 */
class LeftIconPopupDismissListener(
    private val bubbleData: ChatBubbleData2
) : (ButtonData) -> Unit {
    /**
     * Logs the "LEFT_ICON_POPUP_DISMISSED" event with the ID of the message.
     *
     * @param data The button data of the popup. It is not used.
     */
    override fun invoke(data: ButtonData) {
        // Only the message ID identifies the event. Every dismissal of the same message's popup
        // logs an identical entry, whatever button data arrives.
        ChatEventTracker.trackEventWithDetails(
            "LEFT_ICON_POPUP_DISMISSED",
            bubbleData.messageId,
            null,
            null
        )
    }
}
