/*
 * Counts down until the OTP can be resent, updating the SFA screen once per second.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.CountDownTimer
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import java.util.concurrent.TimeUnit

/**
 * The 1000 ms interval is passed to CountDownTimer, and timeRemaining sets the total length in
 * milliseconds.
 */
class SFAResendOtpTimer(
    val fragment: SFAFragment,
    timeRemaining: Long,
) : CountDownTimer(timeRemaining, 1000) {
    /**
     * When time runs out, the countdown text is swapped for the resend button.
     */
    override fun onFinish() {
        fragment.binding?.tvResendCode?.visibility = View.GONE
        fragment.binding?.btnResendOTP?.visibility = View.VISIBLE
        fragment.binding?.btnResendOTP?.text =
            AppContextHolder.mContext.resources.getString(R.string.resend_otp)
    }

    override fun onTick(millisUntilFinished: Long) {
        // toSeconds truncates, so 4500 ms left shows 4. Every binding access is a safe call, so a
        // null binding skips the update.
        fragment.binding?.tvResendCode?.text =
            AppContextHolder.mContext.resources.getString(
                R.string.resend_otp_time_left,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished),
            )
    }
}
