/*
 * Waits five seconds, then stops message polling with reason "background"; cancelling the
 * coroutine during the wait skips the stop.
 */
package com.zomato.chatsdk.viewmodels

import kotlinx.coroutines.delay

class StopPollingCoroutine(private val viewModel: ChatMainViewModel
) {
    suspend operator fun invoke() {
        delay(5000L)
        viewModel.stopMessagePolling("background")
    }
}
