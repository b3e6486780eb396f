/*
 * Two-view click handler that ignores its views and calls submitOtp with "call" on the login OTP
 * fragment.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class OnCallClick(
    private val fragment: LoginOTPVerificationFragment

) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.submitOtp("call")
    }
}
