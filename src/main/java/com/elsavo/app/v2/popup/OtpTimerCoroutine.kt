/*
 * Runs a 30-second countdown on the OTP popup's binding, showing the timer and hiding the clear
 * icon until it ends, then swapping them back.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlinx.coroutines.delay

suspend fun otpTimerCoroutine(popup: HPVerifyOTPPopup) {
    popup.binding.run {
        otpTimerHiet.visibility = ViewUtils2.toVisibility(true)
        clearIcon.visibility = ViewUtils2.toVisibility(false)

        var counter = 30
        while (counter > 0) {
            // The counter is decremented before it is shown, so the display steps from 29 down to
            // 0, holding each value for one second.
            counter--
            popup.binding.otpTimerHiet.setTextWithOptions(JsonUtils.formatSeconds(counter))
            delay(1000)
        }

        otpTimerHiet.visibility = ViewUtils2.toVisibility(false)
        clearIcon.visibility = ViewUtils2.toVisibility(true)
    }
}
