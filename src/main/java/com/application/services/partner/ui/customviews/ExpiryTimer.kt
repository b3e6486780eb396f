/*
 * A countdown ticking once per second drives the expiry display of a ProgressButtonView of type 2
 * or 7, writing the time left into the button's label and progress bar. Each tick also stops a
 * running blink animation and restores the normal tint. When time runs out the button's onExpired
 * is called, while a button of any other type cancels the timer on its next tick.
 */
package com.application.services.partner.ui.customviews

import android.os.Build
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.widget.ProgressBar
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.concurrent.TimeUnit

class ExpiryTimer(
    millisInFuture: Long,
    private val progressButton: ProgressButtonView
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // The countdown only applies to button types 2 and 7.
        if (!(progressButton.progressButtonType == 2 || progressButton.progressButtonType == 7)) {
            // After cancel, CountDownTimer delivers no more ticks and no onFinish, so a button of
            // another type never reaches onExpired.
            cancel()
            return
        }

        if(progressButton.blinkAnimator?.isRunning == true) {
            progressButton.blinkAnimator?.cancel()
            // Restoring the tint after cancelling keeps the bar from staying on whatever color the
            // blink stopped at.
            progressButton.setProgressTint(progressButton.buttonColor, progressButton.shadeColor)
        }

        if (progressButton.progressButtonType == 2) {
            (progressButton.binding?.thirdView as SushiTextView?)?.apply {
                // Type 2 shows the label with the time left, so 90000 ms remaining gives "Label
                // (01:30)"; type 7 shows the plain label.
                text = String.format(
                    "%s (%s)",
                    progressButton.text,
                    DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                )
            }
        } else {
            (progressButton.binding?.thirdView as SushiTextView?)?.text = progressButton.text
        }

        // Progress is set in whole seconds remaining, animated on API 24 and above and set
        // directly on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (progressButton.binding?.firstView as ProgressBar?)?.apply {
                setProgress(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt(), true)
            }
        } else {
            (progressButton.binding?.firstView as ProgressBar?)?.progress =
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
        }
    }

    override fun onFinish() {
        progressButton.onExpired()
    }
}
