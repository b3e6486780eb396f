/*
 * Two-view click handler that ignores both views and triggers the activity's back press from the
 * login OTP screen.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class OnBackClick(
    private val fragment: LoginOTPVerificationFragment
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()
    }
}
