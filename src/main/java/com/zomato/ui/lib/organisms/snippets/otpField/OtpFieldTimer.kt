/*
 * Drives the countdown on an OTP snippet's resend button. A CountDownTimer ticking once per second
 * rewrites the button label as the snippet's subtext plus the remaining seconds, in grey. When it
 * finishes, it enables the button and restores the main label in the theme color. The button and
 * texts are read from the snippet on every callback, so changes to the snippet's data show on the
 * next tick.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

class OtpFieldTimer(
    millis: Long,
    val snippet: OtpFieldSnippetType1View
) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left is shown as 4s.
        val secondsStillRemaining: Long = millisUntilFinished / 1000

        snippet.resendOtpButton?.apply {
            setText(snippet.data?.otpSnippetData?.buttonData?.subtext + " ${secondsStillRemaining}s")
        }

        snippet.resendOtpButton?.setTextColor(
            ContextCompat.getColor(
                snippet.context,
                R.color.sushi_grey_300
            )
        )
    }

    override fun onFinish() {
        // Enabling happens even when the data has no main text; only the label and color reset
        // depend on that text.
        snippet.resendOtpButton?.setButtonEnabled(true)
        snippet.resendOtpButton?.apply {
            snippet.data?.otpSnippetData?.buttonData?.text?.let {
                setText(it)
                setTextColor(
                    ThemeUtils.getThemeAttrColor(
                        R.attr.themeColor500,
                        snippet.context
                    )
                )
            }
        }
    }
}
