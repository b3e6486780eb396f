/*
 * Two-view click handler that submits the OTP with "call" when the fragment's ivrFlag is set and
 * "sms" otherwise, then empties the OTP field and hides the error text.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class OnCallOrSmsClick(
    private val fragment: LoginOTPVerificationFragment
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        if (fragment.ivrFlag) {
            fragment.submitOtp("call")
        } else if (!fragment.ivrFlag) {
            fragment.submitOtp("sms")
        }
        fragment.binding?.etOTP?.setText("")
        fragment.binding?.tvError?.visibility = View.GONE
    }
}
