/*
 * Runs the OTP resend countdown on the activation fragment: disables resend and changes its color,
 * hides errors, resets the OTP field, then re-enables resend once the loop ends.
 */
package com.elsavo.app.v2.creditonboarding

import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.toVisibility
import kotlinx.coroutines.delay

suspend fun CreditActivationFragment.startOtpTimer() {
  binding.apply {
    resendEnabled = false
    resendOtpCtaHitv.setData(text = "Resend now", textColor = "#B5B5B5")
    errorHitv.visibility = false.toVisibility()
  }
  binding.otpView.setPinBackgroundRes(R.drawable.shape_search_rectangle_grey)

  binding.otpView.setValue("")
  // Counts down one step per second, showing 29 down to 0
  for (i in 29 downTo 0) {
    binding.timerHitv.setData(text = i.toString())
    // The pause follows 0 too, so resend unlocks after about 30 seconds.
    delay(1000)
  }
  binding.resendOtpCtaHitv.setData(text = "Resend now", textColor = "#EF4F5F")
  resendEnabled = true
}
