/*
 * Counts down the OTP resend wait on the snippet's primary button, ticking once per second. Each
 * tick shows the button data's subtext and the whole seconds left, in grey. On finish the button
 * is enabled again and its original text returns in the theme color.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * Shows the remaining resend time on the primary button, then enables it
 * again with its original text.
 */
class OtpCountDownTimer(timeMillis: Long, private val snippet: OtpInputSnippet) :
    CountDownTimer(timeMillis, 1000) {
    override fun onFinish() {
        snippet.primaryButton?.isEnabled = true
        // When the button data has no text, the button is enabled but keeps the last countdown
        // label and the grey color.
        snippet.data?.otpSnippetData?.buttonData?.text?.let {
            snippet.primaryButton?.text = it
            snippet.primaryButton?.setTextColor(
                ThemeUtils.getThemeColor(
                    R.attr.themeColor500,
                    snippet.context
                )
            )
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows as 2s.
        val remainingSeconds = millisUntilFinished / 1000
        snippet.primaryButton?.text =
            snippet.data?.otpSnippetData?.buttonData?.subtext + " " + remainingSeconds + "s"
        snippet.primaryButton?.setTextColor(
            ContextCompat.getColor(
                snippet.context,
                R.color.sushi_grey_300
            )
        )
    }
}
