/*
 * Writes the remaining resend seconds into the resend text; nothing changes when the binding is
 * null or otpContainer is not a TextView.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import android.widget.TextView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

internal class ResendCountdownObserver(private val bottomSheet: OtpVerificationBottomSheet) : (Int) -> Unit {
    override fun invoke(countDown: Int) {
        (bottomSheet.binding?.otpContainer as? TextView)?.text = AppContextHolder.mContext.resources.getString(R.string.resend_otp_n_secs, countDown)
    }
}
