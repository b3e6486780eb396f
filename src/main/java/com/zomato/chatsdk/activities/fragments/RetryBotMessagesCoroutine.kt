/*
 * Re-dispatches an optional pending bubble at once, then each bubble in messages in list order,
 * pausing 100 ms before each.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun retryBotMessagesCoroutine(
    pendingBubble: Ref.ObjectRef<BaseBubbleData?>,
    messages: List<BaseBubbleData>,
    fragment: ChatMainWindowFragment,
) {
    pendingBubble.element?.let { fragment.dispatchMessage(it) }
    for (chatBubble in messages) {
        delay(timeMillis = 100)
        fragment.dispatchMessage(chatBubble)
    }
}
