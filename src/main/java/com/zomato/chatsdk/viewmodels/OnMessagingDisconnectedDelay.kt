/*
 * Waits ChatSdkConfig.requestTimeoutMs, then posts true to disconnectedLiveData only if job is
 * still active.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatSdkConfig
import kotlinx.coroutines.delay

suspend fun CallbackActivityVM.onMessagingDisconnectedDelay() {
    delay(ChatSdkConfig.requestTimeoutMs)
    if (job?.isActive == true) {
        disconnectedLiveData.postValue(true)
    }
}
