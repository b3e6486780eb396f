/*
 * Reacts to an OTP-sent event on the activation screen by revealing the OTP container, showing
 * where the code was sent and setting the cursor color, but only once per fragment, guarded by its
 * otpSentShown flag.
 */
package com.elsavo.app.v2.creditonboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.beans.CreditOnboardOTPPOJO

class CreditActivationOtpSentHandler(val fragment: CreditActivationFragment) : (CreditOnboardOTPPOJO?) -> Unit {
  override fun invoke(otppojo: CreditOnboardOTPPOJO?) {
    val data = otppojo?.response

    if (!fragment.otpSentShown) {
      fragment.binding.apply {
        containerLayout.visibility = View.VISIBLE
        thirdIcon.text = "6 digit OTP has been sent to ${data?.phone} and ${data?.email}"
        otpView.cursorColor = ContextCompat.getColor(fragment.requireContext(),
          R.color.black
        )
        fragment.otpSentShown = true
      }
    }
    // Clears the stored event after every call, whether or not the UI was updated.
    fragment.viewModel.otpEvent.setValue(null)
  }

}
