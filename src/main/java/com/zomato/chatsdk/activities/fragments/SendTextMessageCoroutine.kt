/*
 * Posts a text message with default settings once a typing-indicator delay has passed, run as a
 * suspend call from a coroutine.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.ChatSdkConfig
import kotlinx.coroutines.delay

class SendTextMessageCoroutine(private val fragment: ChatMainWindowFragment, private val text: String) {
    suspend operator fun invoke() {
            // This suspends without blocking. If the coroutine is cancelled during the delay, the
            // message is never posted.
            delay(ChatSdkConfig.typingIndicatorMs)
            ChatMainWindowFragment.postMessageWithDefaults(fragment = fragment, message = text)
    }
}
