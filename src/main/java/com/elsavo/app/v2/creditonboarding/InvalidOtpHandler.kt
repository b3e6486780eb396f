/*
 * Shows an invalid-OTP message and clears the entered OTP; the passed string is ignored.
 */
package com.elsavo.app.v2.creditonboarding

class InvalidOtpHandler(val fragment: CreditActivationFragment) : (String?) -> Unit {
  override fun invoke(p1: String?) {
    fragment.binding.errorHitv.setData(text = "Invalid OTP. Please enter again.")
    fragment.binding.otpView.setValue("")
  }

}
