/*
 * Counts down until an OTP can be resent by email. Each second it updates the countdown text on
 * the email OTP fragment, and when time runs out it swaps that text for a visible resend button.
 */
package com.application.services.partner.login.ui.fragment

import android.os.CountDownTimer
import android.view.View
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import java.util.concurrent.TimeUnit

class ResendOtpTimer(
    private val fragment: EmailOTPVerificationFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    /**
     * The seconds are truncated. For example, 29500 ms left shows 29.
     */
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding?.tvResendCode?.text = AppContextHolder.mContext.resources.getString(
            R.string.resend_otp_time_left,
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished),
        )
    }

    override fun onFinish() {
        // Every view access goes through the nullable binding, so ticks after the view is
        // destroyed have no effect.
        fragment.binding?.tvResendCode?.visibility = View.GONE
        fragment.binding?.btnResendOTP?.apply {
            visibility = View.VISIBLE
            text = AppContextHolder.mContext.resources.getString(
                R.string.resend_otp_via_email,
            )
        }
    }
}
