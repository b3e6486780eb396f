/*
 * Drives the resend countdown on the OTP screen. Each tick shows the seconds left, and when the
 * countdown ends the countdown text is hidden and the resend button is shown.
 */
package com.application.services.partner.ads.view

import android.os.CountDownTimer
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import java.util.concurrent.TimeUnit

// Counts down until the OTP may be requested again, ticking every second.
class OtpCountDownTimer(val fragment: AdsOtpVerificationFragment, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        val resendCodeText = fragment.binding?.resendCodeText
        if (resendCodeText != null) {
            resendCodeText.visibility = View.GONE
        }
        val resendButton = fragment.binding?.resendButton
        if (resendButton != null) {
            // A null resend flag counts as enabled, so the button is shown unless the flag is
            // false.
            resendButton.visibility = if (fragment.resendEnabled ?: true) View.VISIBLE else View.GONE
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val textView = fragment.binding?.resendCodeText
        if (textView != null) {
            val string = AppContextHolder.mContext.resources.getString(
                R.string.request_otp_n_secs,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            )
            textView.text = string
        }
    }
}
