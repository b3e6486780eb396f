/*
 * Counts down once per second and publishes each value from seconds down to 1 while loadingState
 * is true; for example, 3 publishes 3, 2 and 1.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import kotlinx.coroutines.delay

internal suspend fun OtpViewModel.startTimerCoroutine(seconds: Int) {
    var counter: Int = seconds
    loadingState.value = true
    while (0 < counter) {
        retryCountdown.value = counter
        delay(1000)
        counter--
    }
    loadingState.value = false
}
