/*
 * Hides the disabled-send banner after the configured time-to-live, or after 2000 ms when the
 * config has none.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.ChatSdkConfig
import kotlinx.coroutines.delay

suspend fun sendDisabledDelay(fragment: ChatMainWindowFragment) {
    val duration = ChatSdkConfig.sessionConfig?.disabledSendMessageBanner?.ttl ?: 2000L
    delay(duration)
    fragment.viewModel?.showDisableBanner( false)
}
