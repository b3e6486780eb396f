/*
 * Drives the OTP resend countdown on the verify-OTP screen, ticking every 1000 ms over
 * timeRemaining milliseconds.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.CountDownTimer
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import java.util.concurrent.TimeUnit

class ZFBResendOtpTimer(
    val fragment: ZFBVerifyOTPFragment,
    timeRemaining: Long,
) : CountDownTimer(timeRemaining, 1000) {
    /**
     * When the countdown ends, the timer text is hidden and the resend text is shown with the
     * resend label.
     */
    override fun onFinish() {
        fragment.binding?.timerText?.visibility = View.GONE
        fragment.binding?.resendText?.visibility = View.VISIBLE
        fragment.binding?.resendText?.text =
            AppContextHolder.mContext.resources.getString(R.string.resend_otp)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left are written into the timer text, truncated, so 2999 ms shows 2.
        fragment.binding?.timerText?.text =
            AppContextHolder.mContext.resources.getString(
                R.string.resend_otp_time_left,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished),
            )
    }
}
