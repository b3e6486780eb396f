/*
 * Listener for the message poller. On success it tracks polling as stopped with reason
 * mqttConnected, and on failure it tracks the exception text. In both cases it clears
 * viewModel.poller.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.commons.polling.LifecycleAwarePoller

class MessagePollingCallback (val viewModel: ChatMainViewModel) :
    LifecycleAwarePoller.Listener<ChatCoreBaseResponse<*>> {

    override fun onSuccess(res: ChatCoreBaseResponse<*>) {
        ChatEventTracker.trackEventWithMap(
            "GET_MESSAGE_POLLING_STOPPED", hashMapOf(
                "stopPollingReason" to "mqttConnected"
            )
        )
        // Both outcomes end the same way, by clearing the reference that the polling coroutine
        // set.
        viewModel.poller = null
    }

    override fun onFailure(exception: java.lang.Exception) {
        ChatEventTracker.trackEventWithDetails(
            "GET_MESSAGE_POLLING_FAILED",
            exception?.toString()
        )
        viewModel.poller = null
    }
}
