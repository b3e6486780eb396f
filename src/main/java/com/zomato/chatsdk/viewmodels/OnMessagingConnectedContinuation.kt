/*
 * Waits the configured connect timeout, then posts true to disconnectedLiveData if the main view
 * model's fetch job is still active.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatSdkConfig
import kotlinx.coroutines.delay

internal class OnMessagingConnectedContinuation(val viewModel: ChatSDKMainActivityVM) {

    suspend fun run() {
        delay(ChatSdkConfig.connectTimeoutMs)
        if (viewModel.fetchJob != null && viewModel.fetchJob!!.isActive) {
            viewModel.disconnectedLiveData.postValue(true)
        }
    }
}
