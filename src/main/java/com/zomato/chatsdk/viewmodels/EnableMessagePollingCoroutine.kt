/*
 * Starts fallback message polling after a configured delay, but only when the view model reports
 * no connection. It first records whether the device has an active network, then stores a new
 * ResponsePoller on the view model. The poller is started with MessagePollingCallback, which
 * clears that reference when polling ends.
 */
package com.zomato.chatsdk.viewmodels

import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatcorekit.polling.ResponsePoller
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import kotlinx.coroutines.delay

internal suspend fun enableMessagePollingCoroutine(
    viewModel: ChatMainViewModel,
    startPollingReason: String,
    lifecycleOwner: LifecycleOwner
) {
    delay(ChatSdkConfig.messagePollingStartDelay)
    // Returns before anything is tracked or created if the view model is already connected.
    if (viewModel.isConnected()) return
    val startProperties = hashMapOf("startPollingReason" to startPollingReason)

    var connected = false
    // Any exception from the lookup is logged, and internetStatus stays false.
    try {
        connected = (ChatSdkInitializer.application.getSystemService("connectivity") as? ConnectivityManager)
            ?.activeNetworkInfo?.isConnected == true
    } catch (e: Exception) {
        ChatEventTracker.logException(e, true)
    }
    startProperties["internetStatus"] = connected.toString()

    ChatEventTracker.trackEventWithMap(
        "GET_MESSAGE_POLLING_STARTED",
        startProperties
    )
    viewModel.poller = ResponsePoller(
        viewModel,
        ChatSdkConfig.messagePollingInterval,
        ChatSdkConfig.messagePollingMaxCount
    )
    // The initial delay is picked at random from zero to the configured maximum, both ends
    // inclusive.
    viewModel.poller?.explicitStart(
        lifecycleOwner,
        MessagePollingCallback(viewModel),
        (0L..ChatSdkConfig.messagePollingMaxInitialDelay).random()

    )
}
