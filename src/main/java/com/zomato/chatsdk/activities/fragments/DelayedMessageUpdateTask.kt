package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import kotlinx.coroutines.delay

/**
 * Waits for the given delay and then hands the message to the fragment for updating.
 */
class DelayedMessageUpdateTask(
    private val delayMillis: Long,
    private val fragment: ChatMainWindowFragment,
    private val message: MessageBody
) {
    /**
     * If the calling coroutine is cancelled during the delay, delay throws and the update never
     * runs.
     */
    suspend fun run() {
        delay(delayMillis)

        // The delay has completed, now trigger the update.
        fragment.handleMessageUpdate(message)
    }
}
