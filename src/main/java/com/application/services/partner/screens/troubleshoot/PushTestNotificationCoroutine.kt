/*
 * Sends a test push notification from the troubleshoot screen and watches for a timeout. The
 * button first switches to a loading state. After a short pause, a 10-second watchdog starts and
 * the request goes out through the repository. The coroutines share the testNotificationHandled
 * flag, and the flag decides whether the watchdog reports a timeout. A failed request sets the
 * flag, restores the button and shows the error message.
 */
package com.application.services.partner.screens.troubleshoot

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun TroubleShootViewModel.pushTestNotification() {
    viewModelScope.launch {
        sendTestNotification(
            isLoading = true,
            text = AppContextHolder.mContext.getString(R.string.sending_test_notification),
            errorIcon = null,
            arrowIcon = null
        )
        // The button stays in the loading state for 500 ms before the flag is reset and the
        // request is sent.
        delay(500)
        // The flag is reset before the new watchdog starts, so a true value left by an earlier
        // attempt cannot silence this attempt's timeout.
        testNotificationHandled = false
        // Cancelling the previous watchdog keeps only one timer running when the user sends
        // notifications again and again.
        notificationJob?.cancel()
        // The watchdog is launched in viewModelScope, not as a child of the outer coroutine, so it
        // can only be stopped through notificationJob or by clearing the ViewModel.
        notificationJob = viewModelScope.launch {
            delay(10000)
            // The timeout path runs only if nothing set the flag within 10000 ms. In this file,
            // only the failure branch sets it.
            if (!testNotificationHandled) {
                mutableUiState.update {
                    it.copy(
                        errorMessage = OneShotValue(
                            AppContextHolder.mContext.getString(
                                R.string.test_notification_timed_out
                            )
                        )
                    )
                }
                sendTestNotification(
                    isLoading = false,
                    text = AppContextHolder.mContext.getString(R.string.send_a_test_notification),
                    errorIcon = errorIcon,
                    arrowIcon = arrowIcon
                )
                AnalyticsEvent(
                    eventName = "api_timeout_error",
                    tags = arrayOf(
                        "troubleshoot_page",
                        "test_notification_time_out",
                        AppPreferences2.resId
                    )
                ).send()
            }
        }
        troubleshootDetailsRepository.getTestNotification("test_notification")
            .onFailure {
                // The flag is set first, so the watchdog's later check finds true and skips the
                // timeout error.
                testNotificationHandled = true
                sendTestNotification(
                    isLoading = false,
                    text = AppContextHolder.mContext.getString(R.string.send_a_test_notification),
                    errorIcon = errorIcon,
                    arrowIcon = arrowIcon
                )
                // If the exception has no message, errorMessage becomes null instead of holding
                // empty text.
                mutableUiState.update { state -> state.copy(errorMessage = it.message?.let { message -> OneShotValue(message) }) }
            }
    }
}
