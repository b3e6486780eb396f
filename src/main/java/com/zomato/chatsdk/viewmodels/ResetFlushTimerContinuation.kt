/*
 * Waits the configured retry delay, then flushes the main view model, but only if the given scope
 * was not cancelled in the meantime.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatSdkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ResetFlushTimerContinuation(val viewModel: ChatSDKMainActivityVM) {

    suspend fun run(scope: CoroutineScope) {
        delay(ChatSdkConfig.retryDelayMs)
        if (scope.isActive) viewModel.flush()
    }
}
