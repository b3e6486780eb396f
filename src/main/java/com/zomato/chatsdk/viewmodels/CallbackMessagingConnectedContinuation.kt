/*
 * Waits the configured connect timeout, then posts true to disconnectedLiveData if the callback
 * view model's fetch job is still active.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatSdkConfig
import kotlinx.coroutines.delay

internal class CallbackMessagingConnectedContinuation(val viewModel: CallbackActivityVM) {

    suspend fun run() {
        delay(ChatSdkConfig.connectTimeoutMs)
        if (viewModel.fetchJob != null && viewModel.fetchJob!!.isActive) {
            viewModel.disconnectedLiveData.postValue(true)
        }
    }
}
